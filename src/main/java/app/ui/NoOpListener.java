package app.ui;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

/** Listener that ignores its callback. */
public final class NoOpListener implements c_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void a(b_2 reward) {
    }
}
