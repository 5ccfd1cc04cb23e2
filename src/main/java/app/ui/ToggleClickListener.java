package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public final class ToggleClickListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    @Override
    public final void onClick(View view) {
        // selectedMode toggles between 0 and 1. Any other value returns without changing anything.
        BiriciSayfa loginActivity = this.activity;
        int i;
        if (loginActivity.selectedMode != 0) {
            if ((i = loginActivity.selectedMode) != 1) {
                return;
            }
            // Going from 1 to 0, button 1 gets the cancel background and loses its icon. Buttons 2
            // to 11 slide in with offsets 1 to 10.
            loginActivity.selectedMode = 0;
            loginActivity.themeButton1.setBackgroundResource(R.drawable.cancel);
            loginActivity.themeButton1.setCompoundDrawables(null, null, null, null);
            loginActivity.slideInView(loginActivity.themeButton2, 1);
            loginActivity.slideInView(loginActivity.themeButton3, 2);
            loginActivity.slideInView(loginActivity.themeButton4, 3);
            loginActivity.slideInView(loginActivity.themeButton5, 4);
            loginActivity.slideInView(loginActivity.themeButton6, 5);
			loginActivity.slideInView(loginActivity.themeButton7, 6);
            loginActivity.slideInView(loginActivity.themeButton8, 7);
            loginActivity.slideInView(loginActivity.themeButton9, 8);
            loginActivity.slideInView(loginActivity.themeButton10, 9);
			loginActivity.slideInView(loginActivity.themeButton11, 10);

            }
        else {
            // Going from 0 to 1, button 1 takes the theme background and an ok icon, and buttons 2
            // to 11 slide out.
            loginActivity.selectedMode = 1;
            loginActivity.themeButton1.setBackgroundResource(loginActivity.themeResId);
            Drawable drawable = loginActivity.getResources().getDrawable(R.drawable.ok);
            // The icon is square at 6% of screen height after integer division, e.g. 1920 px gives
            // 115 px.
            int i2 = (int) loginActivity.screenHeight * 6 / 100;
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first.
            drawable.setBounds(0, 0, i2, i2);
            loginActivity.themeButton1.setCompoundDrawables(drawable, null, null, null);
			
			loginActivity.slideOutView(loginActivity.themeButton2, 1);
            loginActivity.slideOutView(loginActivity.themeButton3, 2);
            loginActivity.slideOutView(loginActivity.themeButton4, 3);
            loginActivity.slideOutView(loginActivity.themeButton5, 4);
            loginActivity.slideOutView(loginActivity.themeButton6, 5);
			loginActivity.slideOutView(loginActivity.themeButton7, 6);
            loginActivity.slideOutView(loginActivity.themeButton8, 7);
            loginActivity.slideOutView(loginActivity.themeButton9, 8);
            loginActivity.slideOutView(loginActivity.themeButton10, 9);
			loginActivity.slideOutView(loginActivity.themeButton11, 10);
            }
    }

    public ToggleClickListener(BiriciSayfa slideEffect) {
        this.activity = slideEffect;
    }
}
