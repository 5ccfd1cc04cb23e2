/*
 * Backspace for the floating widget's keyboard: deletes the character before the cursor in the
 * first of the service's editFields, adding inputField first when that list is empty.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

// geri sil tusu
public final class BackspaceClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    @Override
    public final void onClick(View view) {
        if (service.editFields.size() == 0) {
            service.editFields.add(service.inputField);
        }
        StringBuilder stringBuilder = new StringBuilder(service.editFields.get(0).getText().toString());
        int i = service.editFields.get(0).getSelectionStart();
        // At cursor 0 nothing changes; e.g. "ABC" with the cursor at 2 becomes "AC" with the
        // cursor at 1.
        if (stringBuilder.length() > 0 && i > 0) {
            stringBuilder.deleteCharAt(i - 1);
            service.editFields.get(0).setText(stringBuilder.toString());
            service.editFields.get(0).setSelection(i - 1);
            stringBuilder.setLength(0);
        }
    }

    public BackspaceClickListener(FloatWidgetService service) {
        this.service = service;
    }
}
