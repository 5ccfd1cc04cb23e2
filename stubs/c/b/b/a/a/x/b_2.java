// Stand-in for the ads library's interstitial load callback under its short name.
package c.b.b.a.a.x;

import c.b.b.a.a.k;

public abstract class b_2 {
    public abstract void a(k error);

    /** Receives the loaded ad. */
    public abstract void b(Object ad);
}
