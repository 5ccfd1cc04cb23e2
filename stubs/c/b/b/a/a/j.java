// Stand-in for the ads library's full-screen show callback under its short name.
package c.b.b.a.a;

public abstract class j {
    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void b(a_2 error);

    /** The ad was shown. */
    public abstract void c();
}
