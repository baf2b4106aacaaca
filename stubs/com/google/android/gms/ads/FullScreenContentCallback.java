// Plain stand-in for the Google Mobile Ads SDK, which can't be had here (see README).
package com.google.android.gms.ads;

public interface FullScreenContentCallback {
    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdDismissedFullScreenContent();

    void onAdClicked();

    void onAdImpression();
}
