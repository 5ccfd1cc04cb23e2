package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

/** onLongClick that clears the current input field. */
public final class BackspaceLongClickListener implements View.OnLongClickListener {

    public final FloatWidgetService service;

    public BackspaceLongClickListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View v) {
        // Caso não haja objetos no ArrayList, o objeto principal terá que ser lançado;
        if (service.editFields.size() == 0) {
            service.editFields.add(service.inputField);
        }
        StringBuilder replace = new StringBuilder(service.editFields.get(0).getText().toString());
        int startSelection = service.editFields.get(0).getSelectionStart();
        // With text present and the cursor past the start, the whole field is cleared; with the
        // cursor at 0 nothing changes. Returning true consumes the long press.
        if (replace.length() > 0 && startSelection > 0) {
            replace.deleteCharAt(startSelection - 1);
            service.editFields.get(0).setText("");
            replace.setLength(0);
        }
        return true;

    }
}
