/*
 * Click handler for one row of WordListAdapter; it does nothing unless the adapter has a
 * selectionListener. If the row's answer is still empty, it shows a looping progress animation and
 * starts a WordFillTask thread to fetch definitions when the network is available, or shows a
 * toast when it is not, and then updates selectedPosition. If the answer is already present, it
 * only updates selectedPosition and redraws that row. flag decides whether selectedPosition is
 * cleared to -1 or set to this position.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public final class WordClickListener implements View.OnClickListener  {
    public final WordListAdapter adapter;
    public final int position;
    /**
     * true means the click clears the selection to -1; false means the click selects this row.
     */
    public final boolean flag;

    public WordClickListener(WordListAdapter adapter,int position, boolean flag) {
        this.adapter= adapter;
        this.position= position;
        this.flag= flag;
    }

    @Override
    public final void onClick(View v) {

        int position= this.position;
        boolean flag= this.flag;
        if (adapter.selectionListener != null) {
            // position must be a valid index into adapter.items, since get(position) runs before
            // any other check.
            if (adapter.items.get(position).answer.length() == 0) {

                if (position!=-1) {

                    // selectionListener must be an ActivityPageCallback here; its activity field
                    // supplies the activity that owns the progress UI and the fetch.
                    ActivityPageCallback activityCallback = (ActivityPageCallback) adapter.selectionListener;
                    BiriciSayfa activity = activityCallback.activity;

                    if (activity.isNetworkAvailable()) {

                        activity.progressLayout.setVisibility(View.VISIBLE);
                        // The progress bar runs from 0 to 500 and repeats until
                        // translationAnimator is stopped elsewhere; an earlier one is stopped here.
                        if (activity.translationAnimator != null) activity.translationAnimator.cancel();
                        // The animator is kept on the activity so that a later click, or other
                        // code, can cancel it.
                        activity.translationAnimator = ObjectAnimator.ofInt(activity.progressBar, "progress", 0, 500);
                        activity.translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        activity.translationAnimator.setInterpolator(new DecelerateInterpolator());
                        activity.translationAnimator.start();
                        // The fetch runs off the UI thread; WordFillTask fills definitionsBuilder
                        // and posts an AnswerUpdateTask back to mainLayout.
                        new Thread(new WordFillTask(activity, position)).start();
                    }
                    else {
                        Toast.makeText(activity, activity.getText(R.string.internetkontrol), Toast.LENGTH_SHORT).show();
                    }

                    // selectedPosition is updated even when the network check failed and no fetch
                    // was started.
                    if (flag)   adapter.selectedPosition= -1;
                    else       adapter.selectedPosition= position;
                }
            } else {
                adapter.selectedPosition= flag ? -1 : position;
                // A range of length 1 rebinds only the clicked row so it shows the new selection.
                adapter.notifyItemRangeChanged(position, 1);
            }
        }
    }
}
