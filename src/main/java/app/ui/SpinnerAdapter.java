/*
 * Adapter for a spinner-style menu whose rows show an icon, a label or both, chosen by a mode
 * number fixed at construction. The row count comes from images, and each row is inflated fresh
 * from spinermenu and sized in proportion to itemSize and margin.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mots.recherche.R;

public class SpinnerAdapter extends BaseAdapter {

    // Declare Variables
    public LayoutInflater inflater;

    /**
     * Indexed by position for every row; its length is the row count.
     */
    public int[] images;
    public int mode, itemSize, margin;
    /**
     * Read by position in modes 1, 3 and 4, so there it needs at least as many entries as images.
     */
    public String[] labels;

    public SpinnerAdapter(Context context, int[] images, String[] labels, int itemSize, int margin, int mode) {
        this.images = images;
        this.mode = mode;
        this.labels = labels;
        this.itemSize = itemSize;
        this.margin = margin;
        inflater = (LayoutInflater.from(context));
    }



    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    /**
     * Rows carry no item object or id, so callers work from the position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View itemView = inflater.inflate(R.layout.spinermenu, null);
        // Activated seçili zaman
        GradientDrawable s1 = new GradientDrawable();
        s1.setShape(GradientDrawable.RECTANGLE);
        // Only the activated state gets a drawable: a rounded, half-transparent white fill with
        // radius itemSize/100, e.g. 10 px for 1000; other states show no background.
        s1.setCornerRadius(itemSize / 100f);
        s1.setColor(Color.parseColor("#80FFFFFF"));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_activated}, s1);
        itemView.setBackground(bg);

        TextView text;
        // Modes 1 and 4 run the same steps: the icon is a square of 5% of itemSize, e.g. 50 px for
        // 1000, with a left margin of margin/100, and the label is centred yellow text.
        if (mode == 1) {
            ImageView imgflag;
            imgflag = itemView.findViewById(R.id.SpinerResim);
            ViewGroup.MarginLayoutParams m1 = (ViewGroup.MarginLayoutParams) imgflag.getLayoutParams();
            m1.setMargins(margin / 100, 0, 0, 0);
            text = itemView.findViewById(R.id.SpinerText);
            imgflag.getLayoutParams().height = (5 * itemSize) / 100;
            imgflag.getLayoutParams().width = (5 * itemSize) / 100;
            // Capture position and set results to the ImageView
            imgflag.setImageResource(images[position]);
            // Capture position and set results to the TextView
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.YELLOW);
            text.setText(labels[position]);
        } else if (mode == 2) {
            // Mode 2 shows only the icon, a square of 58/1000 of itemSize, e.g. 58 px for 1000,
            // with 2/1000 padding above and below and a left margin of 6% of margin.
            RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams((2 * itemSize * 29) / 1000, (2 * itemSize * 29) / 1000);
            p1.setMargins(margin * 6 / 100, 0, 0, 0);
            ImageView imgflag = itemView.findViewById(R.id.SpinerResim);
            imgflag.setPadding(0, 2 * itemSize / 1000, 0, 2 * itemSize / 1000);
            imgflag.setLayoutParams(p1);
            imgflag.setImageResource(images[position]);
            // no displays labels.
            text = itemView.findViewById(R.id.SpinerText);
            text.setVisibility(View.GONE);
        } else if (mode == 3) {
            // Mode 3 hides the icon and gives the label these params instead: a square of 5% of
            // itemSize with a left inset of 6% of margin.
            RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(5 * itemSize / 100, 5 * itemSize / 100);
            p1.setMargins((margin * 6) / 100, 0, 0, 0);
            ImageView imgflag = itemView.findViewById(R.id.SpinerResim);
            imgflag.setVisibility(View.GONE);
            text = itemView.findViewById(R.id.SpinerText);
            text.setLayoutParams(p1);
            text.setText(labels[position]);
        } else if (mode == 4) {
            ImageView imgflag;
            imgflag = itemView.findViewById(R.id.SpinerResim);
            ViewGroup.MarginLayoutParams m1 = (ViewGroup.MarginLayoutParams) imgflag.getLayoutParams();
            m1.setMargins(margin / 100, 0, 0, 0);
            text = itemView.findViewById(R.id.SpinerText);
            imgflag.getLayoutParams().height = (5 * itemSize) / 100;
            imgflag.getLayoutParams().width = (5 * itemSize) / 100;
            // Capture position and set results to the ImageView
            imgflag.setImageResource(images[position]);
            // Capture position and set results to the TextView
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.YELLOW);
            text.setText(labels[position]);
        }


        // Any other mode returns the row with only its background set.
        return itemView;
    }
}
