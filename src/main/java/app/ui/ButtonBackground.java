/*
 * Builds rounded-rectangle drawables in code and installs them as the background of the one view
 * passed at construction. Most corner radii are 6% of size, but the pressed-state shapes in
 * setStateBackground and setInsetBackground use 10% of the view's current height, and
 * setLayeredBackground uses fixed pixel radii. setStateBackground and setInsetBackground wrap
 * their normal drawable in a StateListDrawable only when usePressedState is true,
 * setLayeredBackground always does, and setOutlinedBackground never does. Each call replaces the
 * view's whole background, so whichever method runs last decides what is shown.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ButtonBackground {
    public final View view;
    /**
     * Read only to derive corner radii as size * 6 / 100; for example, size 200 gives a 12 px
     * radius.
     */
    public final float size;

    public ButtonBackground(View view, int size) {
        this.view = view;
        // Stored as float so the radius math is float division: size 25 gives 1.5 rather than the
        // 1 that integer math would give.
        this.size= (float) size;
    }

    public void setStateBackground(int borderThickness, int borderColor,
                                   int gradientStartColor, int gradientCenterColor, int gradientEndColor,
                                   boolean usePressedState) {

        GradientDrawable gradient = new GradientDrawable();
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // BOTTOM_TOP puts gradientStartColor at the bottom edge and gradientEndColor at the top,
        // with the center colour between them.
        gradient.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(size * 6 / 100);

        gradient.setColors(new int[] {gradientStartColor, gradientCenterColor, gradientEndColor});
        gradient.setStroke(borderThickness, borderColor);

        Drawable[] layers = new Drawable[] { gradient };
        LayerDrawable normalState = new LayerDrawable(layers);

        GradientDrawable pressedState = new GradientDrawable();
        pressedState.setShape(GradientDrawable.RECTANGLE);
        // getHeight() is read at call time and is 0 before the view has been laid out, which gives
        // square pressed corners; a 125 px tall view gives 12.5, since dividing by 100f keeps the
        // fraction.
        pressedState.setCornerRadius(view.getHeight() * 10 / 100f);
        pressedState.setColor(Color.parseColor("#F5F5F5"));

        if (usePressedState) {
            StateListDrawable stateList = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // every state, so the pressed entry must be added before the default one or it would
            // never show.
            stateList.addState(new int[]{android.R.attr.state_pressed}, pressedState);
            stateList.addState(new int[]{}, normalState);
            view.setBackground(stateList);
        }

        // This is the only path that sets the background when usePressedState is false; the view
        // then shows normalState in every touch state.
        if (!usePressedState)    view.setBackground(normalState);
    }
    /**
     * Single flat shape with a fixed fill and a fixed black stroke of strokeWidth px; it has no
     * pressed variant.
     */
    public void setOutlinedBackground(int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();

        // Set the shape type to rectangle
        shape.setShape(GradientDrawable.RECTANGLE);

        // Set the corner radius for rounded corners
        shape.setCornerRadius(size * 6 / 100);

        // Set the light grey fill color
        shape.setColor(Color.parseColor("#ebeaea"));

        // Set border thickness and color
        shape.setStroke(strokeWidth, Color.parseColor("#000000"));

        // Apply the modified shape to the view's background
        view.setBackground(shape);
    }

    /**
     * Stacks a fixed-colour back layer under a top-to-bottom gradient front layer and always adds
     * a flat pressed state; the radii here are fixed pixels that ignore size.
     */
    public void setLayeredBackground(int startColor, int centerColor, int endColor) {

        // Bottom border layer - positioned slightly lower
        GradientDrawable bottomBorderDrawable = new GradientDrawable();
        bottomBorderDrawable.setShape(GradientDrawable.RECTANGLE);
        // Eight values are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so all four back corners get 14 px.
        bottomBorderDrawable.setCornerRadii(new float[]{14, 14, 14, 14, 14, 14, 14, 14});
        bottomBorderDrawable.setColor(Color.parseColor("#4C9900"));

        // Create a rectangle with gradient background
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        // The top two corners get 13 px and the bottom two get 12 px.
        backgroundDrawable.setCornerRadii(new float[]{13, 13, 13, 13, 12, 12, 12, 12});
        backgroundDrawable.setColors(new int[]{startColor, centerColor, endColor});
        backgroundDrawable.setStroke(1, Color.parseColor("#B2FF66"));

        // Index 0 is drawn first, so the back layer sits behind the gradient layer.
        Drawable[] layers = new Drawable[] { bottomBorderDrawable , backgroundDrawable };
        LayerDrawable normalState = new LayerDrawable(layers);

        // Insets are left, top, right, bottom: the back layer stops 1 px above the bottom and the
        // front layer stops 4 px above it, so a 3 px strip of the back colour shows under the
        // front; the sides match, so no side edge shows.
        normalState.setLayerInset(0, 1, 0, 1, 1);
        normalState.setLayerInset(1, 1, 0, 1, 4);

        GradientDrawable pressedState = new GradientDrawable();
        pressedState.setShape(GradientDrawable.RECTANGLE);
        // Same radii as the front layer, so the pressed shape keeps the front layer's outline.
        pressedState.setCornerRadii(new float[]{13, 13, 13, 13, 12, 12, 12, 12});
        pressedState.setColor(Color.parseColor("#F5F5F5"));

        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressedState);
        stateList.addState(new int[]{}, normalState);
        view.setBackground(stateList);
    }
    /**
     * Same two-layer scheme as setLayeredBackground, but the colours, the bottom inset and whether
     * a pressed state is used come from the caller.
     */
    public void setInsetBackground(int borderColor, int borderThickness,
                                   int startColor, int endColor,
                                   int inset, boolean usePressedState) {

        // Back layer, visible below the inset front layer
        GradientDrawable topBackgroundDrawable = new GradientDrawable();
        topBackgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        topBackgroundDrawable.setCornerRadius(size * 6 / 100);
        // The back layer is filled with endColor; only the part left uncovered below the front
        // layer stays visible.
        topBackgroundDrawable.setColor(endColor);

        // Create a rectangle with rounded corners and border
        GradientDrawable bottomBorderDrawable = new GradientDrawable();
        bottomBorderDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomBorderDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        bottomBorderDrawable.setShape(GradientDrawable.RECTANGLE);
        bottomBorderDrawable.setCornerRadius(size * 6 / 100);
        // The front layer is filled with borderColor and stroked with startColor at
        // borderThickness px.
        bottomBorderDrawable.setColor(borderColor);
        bottomBorderDrawable.setStroke(borderThickness, startColor);

        Drawable[] layers = new Drawable[] { topBackgroundDrawable , bottomBorderDrawable };
        LayerDrawable normalState = new LayerDrawable(layers);

        normalState.setLayerInset(0, 1, 0, 1, 1);
        // The back layer ends 1 px above the bottom, so (inset - 1) px of it shows: inset 6 leaves
        // a 5 px strip, while an inset of 1 or less leaves none because the front layer covers it.
        normalState.setLayerInset(1, 1, 0, 1, inset);

        GradientDrawable pressedState = new GradientDrawable();
        pressedState.setShape(GradientDrawable.RECTANGLE);
        pressedState.setCornerRadius(view.getHeight() * 10 / 100f);
        pressedState.setColor(Color.parseColor("#F5F5F5"));

        if (usePressedState) {
            StateListDrawable stateList = new StateListDrawable();
            stateList.addState(new int[]{android.R.attr.state_pressed}, pressedState);
            stateList.addState(new int[]{}, normalState);
            view.setBackground(stateList);
        }
        if (!usePressedState)    view.setBackground(normalState);
    }

}
