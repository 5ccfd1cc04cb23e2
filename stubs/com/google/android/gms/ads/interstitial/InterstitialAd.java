// Stand-in for Google's interstitial ad: no network; a load delivers an ad, showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public FullScreenContentCallback showCallback;

    public static void load(Context context, String unitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void show(Activity activity) {
        if (showCallback != null) {
            showCallback.onAdShowedFullScreenContent();
            showCallback.onAdDismissedFullScreenContent();
        }
    }
}
