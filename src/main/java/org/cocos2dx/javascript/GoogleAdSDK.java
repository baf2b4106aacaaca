package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Keeps at most one rewarded ad loaded, shows it on request and reports earned rewards to the
 * game's JavaScript. Construction starts SDK initialization, and its completion triggers the first
 * load. Each load fills rewardedAd, and each dismissal or failed show clears it and loads the next
 * one. isLoading and isShowing block overlapping loads and shows. showAd and showAdLogin differ
 * only in the tracking event and the script run on reward.
 */
public class GoogleAdSDK {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MH[GoogleAdSDK]";

    /**
     * Used for SDK calls, event tracking and reaching the GL thread; set once by the constructor.
     */
    private AppActivity activity = null;

    /**
     * Non-null from a successful load until the shown ad is dismissed or fails to show; it stays
     * set while the ad is on screen.
     */
    private RewardedAd rewardedAd = null;
    private boolean isLoading = false;
    private boolean isShowing = false;

    public GoogleAdSDK(AppActivity activity) {
        this.activity = activity;
        initSDK();
    }

    private void initSDK() {
        Log.d(TAG, "initSDK(), Google AdMod SDK start initializing, Version: " + MobileAds.getVersion());

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "initSDK()@onInitializationComplete(), Google AdMod SDK initialization completed, Version: " + MobileAds.getVersion());
                // Loading waits for initialization, so no ad request goes out before the SDK
                // reports completion.
                loadRewardedAd();
            }
        });
    }

    /**
     * Precondition: rewardedAd is non-null, which both show methods check before calling this. A
     * fresh callback is attached on each show.
     */
    private void setCallback(){
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "setCallback()@onAdShowedFullScreenContent, AD showed fullscreen content");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "setCallback()@onAdFailedToShowFullScreenContent, Ad failed to show fullscreen content");
                // Clearing both fields before reloading lets loadRewardedAd pass its guards and
                // request a new ad, and lets the next show go through.
                isShowing = false;
                rewardedAd = null;
                loadRewardedAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "setCallback()@onAdDismissedFullScreenContent, Ad dismissed fullscreen content");
                isShowing = false;
                rewardedAd = null;

                //广告关了接着加载，预加载广告
                loadRewardedAd();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "setCallback()@onAdClicked, Ad was clicked.");
            }

            @Override
            public void onAdImpression() {
                Log.d(TAG, "setCallback()@onAdImpression, Ad recorded an impression.");
            }
        };

        rewardedAd.setFullScreenContentCallback(callback);
    }

    /**
     * True from a successful load until dismissal or a failed show, including while the ad is on
     * screen.
     */
    public boolean isAdLoaded() {
        return (rewardedAd != null);
    }

    public void loadRewardedAd() {
        // Together with the isLoading check, this keeps at most one ad held or requested at a
        // time; repeated calls do nothing.
        if(rewardedAd != null) {
            Log.d(TAG, "loadRewardedAd(), Ad is loaded, UnitID: " + AD_UNIT_ID);
            return;
        }

        if(isLoading) {
            Log.d(TAG, "loadRewardedAd(), Ad is being loaded, UnitID: " + AD_UNIT_ID);
            return;
        }

        Log.d(TAG, "loadRewardedAd(), start loading Ad, UnitID: " + AD_UNIT_ID);

        this.activity.trackEventStr("LoadADBegin", AD_UNIT_ID, "value");

        // Set before the request, so calls made while it is in flight return early.
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "loadRewardedAd()@onAdFailedToLoad, Ad loading failed, Error: " + loadAdError.getMessage());

                GoogleAdSDK.this.activity.trackEventStr("LoadADFailed", AD_UNIT_ID, "value");

                rewardedAd = null;
                isLoading = false;

                // Retries straight away; isLoading is reset first because otherwise this call
                // would return at once.
                loadRewardedAd();
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                String id = ad.getAdUnitId();
                Log.d(TAG, "loadRewardedAd()@onAdLoaded, Ad loaded, UnitID: " + id);

                GoogleAdSDK.this.activity.trackEventStr("LoadADEnd", id, "value");

                // Only a successful load assigns the ad; the unit id logged and tracked above
                // comes from the loaded ad.
                rewardedAd = ad;
                isLoading = false;
            }
        };

        RewardedAd.load(this.activity, AD_UNIT_ID, adRequest, loadCallback);
    }

    public void showAd(){
        if(rewardedAd == null) {
            Log.d(TAG, "showAd(), Ad wasn't ready yet.");
            return;
        }

        // Blocks a second show while one is on screen, since rewardedAd stays set until dismissal.
        if(isShowing == true) {
            Log.d(TAG, "showAd(), Ad is being shown now.");
            return;
        }

        isShowing = true;
        setCallback();

        activity.trackEventStr("PlayAD", AD_UNIT_ID, "value");

        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                int rewardAmount = reward.getAmount();
                Log.d(TAG, "showAd()@OnUserEarnedRewardListener, The user earned the reward, RewardType: " + reward.getType() + ", RewardAmount: " + rewardAmount);

                // evalString is posted with runOnGLThread, so the script runs on the engine's GL
                // thread instead of the ad callback's thread.
                GoogleAdSDK.this.activity.runOnGLThread(new Runnable(){
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("g_HttpMgr.TakeAdvReq();");
                    }
                });
            }
        });
    }

    public void showAdLogin(){
        if(rewardedAd == null) {
            Log.d(TAG, "showAdLogin(), Ad wasn't ready yet.");
            return;
        }

        if(isShowing == true) {
            Log.d(TAG, "showAdLogin(), Ad is being shown now.");
            return;
        }

        // Same guards and flow as showAd; only the tracking event name and the script run on
        // reward differ.
        isShowing = true;
        setCallback();

        activity.trackEventStr("PlayADLogin", AD_UNIT_ID, "value");

        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                int rewardAmount = reward.getAmount();
                Log.d(TAG, "showAdLogin()@OnUserEarnedRewardListener, The user earned the reward, RewardType: " + reward.getType() + ", RewardAmount: " + rewardAmount);

                GoogleAdSDK.this.activity.runOnGLThread(new Runnable(){
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("LoginAwardConfirmLayer.TakeAdLoginAward(true);");
                    }
                });
            }
        });
    }
}
