package app.ui;

import android.content.Intent;

import c.b.b.a.a.a_2;
import c.b.b.a.a.j;
import mots.recherche.BiriciSayfa.AdRequestCallback;
import mots.recherche.FloatWidgetService;

/**
 * interstitialAd is cleared in both a() and b(). In a(), adShown is reset before the service
 * starts and the page finishes, so that happens once.
 */
public class AdCallback extends j {

    public final AdRequestCallback listener;
    public AdCallback(AdRequestCallback listener) {
        this.listener = listener;
    }
    @Override
    public void a() {
        listener.page.interstitialAd = null;
        if (listener.page.adShown) {
            listener.page.adShown = false;
            listener.page.startService(new Intent(listener.page, FloatWidgetService.class));
            listener.page.finish();
        }
    }
    @Override
    public void b(a_2 error) {
        listener.page.interstitialAd = null; }
    @Override
    public void c() {}
}
