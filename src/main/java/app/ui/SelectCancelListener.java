/*
 * Switches the page to theme selection on click: themeViews holds the one highlighted view, and
 * the info button is hidden and disabled while themeLayout appears.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

/** Highlights the info button, hides it with the description and shows the theme list. */
public final class SelectCancelListener implements View.OnClickListener {

    public final BiriciSayfa page;

    public SelectCancelListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The previous highlight, if any, is reset to white before the list is cleared and
        // infoButton becomes its single entry.
        if (page.themeViews.size() > 0) page.themeViews.get(0).setBackgroundColor(Color.WHITE);
        page.themeViews.clear();
        page.themeViews.add(page.infoButton);
        page.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        page.descriptionScroll.setVisibility(View.GONE);
        page.infoButton.setBackgroundResource(R.drawable.cancel);
        page.infoButton.setEnabled(false);
        page.infoButton.setVisibility(View.GONE);
        page.themeLayout.setVisibility(View.VISIBLE);
    }
}
