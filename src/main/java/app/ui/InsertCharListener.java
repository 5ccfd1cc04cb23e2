/*
 * Click handler that types charView's text into the first of the service's editFields at the
 * cursor, falling back to inputField when that list is empty.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import common.util.text.helpers.CharFilterUtil;
import mots.recherche.FloatWidgetService;

/** Inserts the clicked view's character at the cursor of the current input field. */
public final class InsertCharListener implements View.OnClickListener {

    public final FloatWidgetService service;
    public final TextView charView;

    public InsertCharListener(FloatWidgetService service, TextView charView) {
        this.service = service;
        this.charView = charView;
    }

    @Override
    public void onClick(View v) {
        if (service.editFields.size() == 0) service.editFields.add(service.inputField);
        // Read before setText, which replaces both the text and its selection.
        int startPosition = service.editFields.get(0).getSelectionStart();
        // Rebuilds the whole text as the part before the cursor, the inserted text, then the rest;
        // e.g. "CAT" with the cursor at 1 and "R" gives "CRAT".
        service.editFields.get(0).setText(
                CharFilterUtil.newBuilder("").append(service.editFields.get(0).getText().toString().substring(0, startPosition))
                        .append(charView.getText())
                        .append(service.editFields.get(0).getText().toString().
                                substring(startPosition, service.editFields.get(0).getText().length()))
                        .toString());
        // Move o cursor um caractere para a direita
        service.editFields.get(0).setSelection(startPosition + 1);
    }
}
