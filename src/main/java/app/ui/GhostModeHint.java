package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mots.recherche.BiriciSayfa;

/** Fires after a global layout pass to show the ghost-mode hint below the info button. */
public final class GhostModeHint implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BiriciSayfa page;

    public GhostModeHint(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public void onGlobalLayout() {
        // Adding the hint lays the page out again, so the hint is shown once and the listener removed.
        page.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TextView descriptionText = new TextView(page);
        // The hint is 36% of screenWidth wide and 9% of screenHeight tall.
        RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                (int) page.screenWidth * 36 / 100, (int) page.screenHeight * 9 / 100);
        descriptionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        descriptionParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // Left margin centres the hint under infoButton: button centre minus half the hint width.
        // E.g. left 400, width 100, screenWidth 1000 gives 450 - 180 = 270. Top is the button's
        // bottom edge, so the button must already be laid out.
        descriptionParams.setMargins(
                page.infoButton.getLeft() + (page.infoButton.getWidth() / 2) - (int) page.screenWidth * 18 / 100,
                page.infoButton.getTop() + page.infoButton.getHeight(), 0, 0);
        descriptionText.setLayoutParams(descriptionParams);
        ButtonBackground baslikDrawable = new ButtonBackground(descriptionText, (int) page.screenHeight * 9 / 100);
        baslikDrawable.setInsetBackground(Color.parseColor("#76a8f5"), 2, Color.BLACK, 0, 3, false);
        descriptionText.setTextColor(Color.WHITE);
        // Text size is 1.5% of screenHeight in pixels.
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * page.screenHeight / 1000);
        descriptionText.setGravity(Gravity.CENTER);
        descriptionText.setTypeface(null, Typeface.BOLD);
        descriptionText.setPadding((int) page.screenWidth / 100, (int) page.screenHeight / 100,
                (int) page.screenWidth / 100, 0);
        SpannableStringBuilder cs = new SpannableStringBuilder();
        cs.append("FANTASMA MOD").append("\n").
                append("è possibile utilizzare la modalità Fantasma in cima a un'altra applicazione.");
        // The 12 matches the length of "FANTASMA MOD", so only the heading turns yellow; change
        // both together.
        cs.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 12, 0);
        descriptionText.setText(cs);
        page.mainLayout.addView(descriptionText);
    }
}
