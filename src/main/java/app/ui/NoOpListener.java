/*
 * Shared callback for an ads initialization call that requires a completion listener; the single
 * INSTANCE is reused and ignores the status it receives.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Listener that ignores its callback. */
public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
