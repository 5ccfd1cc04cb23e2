package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import mots.recherche.BiriciSayfa.AdRequestCallback;
import mots.recherche.FloatWidgetService;

/**
 * interstitialAd is cleared both when the ad is dismissed and when it fails to show. On dismissal,
 * adShown is reset before the service starts and the page finishes, so that happens once.
 */
public class AdCallback extends FullScreenContentCallback {

    public final AdRequestCallback listener;
    public AdCallback(AdRequestCallback listener) {
        this.listener = listener;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        listener.page.interstitialAd = null;
        if (listener.page.adShown) {
            listener.page.adShown = false;
            listener.page.startService(new Intent(listener.page, FloatWidgetService.class));
            listener.page.finish();
        }
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        listener.page.interstitialAd = null; }
    @Override
    public void onAdShowedFullScreenContent() {}
}
