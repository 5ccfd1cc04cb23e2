package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class FloatWidgetFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    @Override
    public final void onFocusChange(View view, boolean z) {
        FloatWidgetService slideEffect = this.service;
        // On gaining focus, inputField becomes the only entry in editFields, which backspace
        // edits, and the key panel is shown. Losing focus changes nothing.
        if (z) {
            slideEffect.editFields.clear();
            slideEffect.editFields.add(slideEffect.inputField);
            if (slideEffect.keyboardView.getVisibility() == View.GONE) {
                slideEffect.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    public FloatWidgetFocusListener(FloatWidgetService useTokenFragment) {
        this.service = useTokenFragment;
    }
}
