/*
 * String adapter for a dropdown whose rows take their size from the floating service's screen
 * dimensions; the collapsed view is left to ArrayAdapter and only dropdown rows are restyled.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public class ThemedDropdownAdapter extends ArrayAdapter<String> {
    public final FloatWidgetService service;

    /**
     * context and resource go to ArrayAdapter; service is kept only for screenHeight and
     * screenWidth.
     */
    public ThemedDropdownAdapter(FloatWidgetService service, Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.service = service;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Adiciona efeito ao item dropdown
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Height is 5% of screenHeight, width 40% of screenWidth, and text size 2% of screenHeight in
        // pixels; e.g. 2000 gives 40 px text.
        view.getLayoutParams().height = 5 * (int) service.screenHeight / 100;
        // The cast above needs resource to inflate a TextView; sizes are written into that view's
        // existing layout params.
        view.getLayoutParams().width = 40 * (int) service.screenWidth / 100;
        view.setBackgroundResource(R.drawable.recbaslik);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, service.screenHeight * 2.0F / 100.0F);
        view.setTypeface(null, Typeface.BOLD);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
