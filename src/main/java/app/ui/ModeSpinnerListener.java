/*
 * Switches the floating window between its two display modes from the mode spinner: position 0
 * turns showLengths off and position 1 turns it on. In both cases the three position fields, the
 * results, the count label and the options bar are reset, and a new empty adapter is attached, so
 * no results from the previous mode remain. Other positions change nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import mots.recherche.FloatWidgetService;

public class ModeSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final FloatWidgetService service;

    public ModeSpinnerListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            case 0:
                // showLengths is read later by SearchButtonListener to decide whether the options
                // bar shows and whether the position fields join the query.
                service.showLengths = false;
                service.startsWithField.setText("");
                service.containsField.setText("");
                service.endsWithField.setText("");
                service.resultItems.clear();
                // Unlike the other listeners, this listener sizes the adapter to the full screen
                // rather than 80%.
                service.resultAdapter = new WordListAdapter(service,service.resultItems, (int)service.screenHeight,(int)service.screenWidth,"", "", "", "", service.showLengths, service.opacity);
                service.resultAdapter.clearItems();
                service.resultList.setAdapter(service.resultAdapter);
                // TextView treats null as empty text, so this blanks the label.
                service.countLabel.setText(null);
                service.optionsBar.setVisibility(View.GONE);
                break;
            case 1:
                service.showLengths = true;
                service.startsWithField.setText("");
                service.containsField.setText("");
                service.endsWithField.setText("");
                service.resultItems.clear();
                service.resultAdapter = new WordListAdapter(service,service.resultItems, (int)service.screenHeight,(int)service.screenWidth,"", "", "", "", service.showLengths, service.opacity);
                service.resultAdapter.clearItems();
                service.resultList.setAdapter(service.resultAdapter);
                service.countLabel.setText(null);
                service.optionsBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
