/*
 * Each instance carries one background and one theme resource id; clicking saves both to the
 * page's preferences, records drawRes in page.themeResId and sets backgroundRes as the window
 * background.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import mots.recherche.BiriciSayfa;

/** Persists the chosen background and theme resource and applies the background. */
public final class ThemeSwitchListener implements View.OnClickListener {

    public final BiriciSayfa page;
    public final int backgroundRes;
    public final int drawRes;

    public ThemeSwitchListener(BiriciSayfa page, int backgroundRes, int drawRes) {
        this.page = page;
        this.backgroundRes = backgroundRes;
        this.drawRes = drawRes;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = page.preferences.edit();
        editor.putInt("arakapilan", backgroundRes);
        editor.putInt("draw", drawRes);
        // apply writes to disk in the background, so the click returns without waiting.
        editor.apply();
        page.themeResId = drawRes;
        // Define a imagem de fundo
        page.getWindow().setBackgroundDrawableResource(backgroundRes);
    }
}
