// Plain stand-in for the Google Mobile Ads SDK, which can't be had here (see README).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /**
     * How many of the next loads fail; only a test sets it.
     */
    public static int failingLoads = 0;

    private final String adUnitId;
    private FullScreenContentCallback callback = null;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Delivers the ad, or a failure while failingLoads lasts, on the main looper
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingLoads > 0) {
                failingLoads--;
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Plays the ad to its end: shown, impression, the user's reward, dismissed
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        listener.onUserEarnedReward(new RewardItem("reward", 1));
        callback.onAdDismissedFullScreenContent();
    }
}
