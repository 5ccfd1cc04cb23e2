package app.ui;

import mots.recherche.BiriciSayfa;

/**
 * Runs off the main thread. It calls fetchDefinition with 1, then 2, then 3 until one adds text,
 * then posts AnswerUpdateTask.
 */
public final class WordFillTask implements Runnable {
    public final BiriciSayfa activity;
    public final int index;
    public WordFillTask(BiriciSayfa activity, int index) {
        this.activity= activity;
        this.index= index;
    }
    @Override
    public final void run() {
        int index= this.index;

        // One fetch at a time fills definitionsBuilder and posts its task, so two tapped words
        // never mix. Fetching is skipped entirely if definitionsBuilder already holds text.
        synchronized (activity.definitionsBuilder) {
            if (activity.definitionsBuilder.length() == 0) {
                activity.definitionsBuilder.append(activity.fetchDefinition(index,1));
                if (activity.definitionsBuilder.length() == 0) {
                    activity.definitionsBuilder.append(activity.fetchDefinition(index,2));
                    if (activity.definitionsBuilder.length() == 0) {
                        activity.definitionsBuilder.append(activity.fetchDefinition(index,3));
                    }
                }
            }
            // View updates must run on the UI thread, so the result is posted through mainLayout.
            activity.mainLayout.post(new AnswerUpdateTask(activity, index));
        }
    }
}
