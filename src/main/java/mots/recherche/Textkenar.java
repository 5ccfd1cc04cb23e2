package mots.recherche;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its text with an outline: setrenk sets the outline colour and setkalin its
 * width as a fraction of the text size, so 0.03 on 60 px text gives a 1.8 px outline.
 */
public class Textkenar extends TextView {
    public int renk = Color.BLACK;
    public float kalin;
    private boolean outlining;

    public Textkenar(Context context) {
        super(context);
    }

    public Textkenar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setrenk(int color) {
        renk = color;
        invalidate();
    }

    public void setkalin(float width) {
        kalin = width;
        invalidate();
    }

    @Override
    public void invalidate() {
        // The outline pass swaps the text colour, which would otherwise ask for another draw.
        if (!outlining) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (kalin > 0) {
            ColorStateList textColors = getTextColors();
            outlining = true;
            setTextColor(renk);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(getTextSize() * kalin);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            outlining = false;
        }
        super.onDraw(canvas);
    }
}
