// Stand-in for Google's ads library's full-screen show callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    /** The ad was shown. */
    public abstract void onAdShowedFullScreenContent();
}
