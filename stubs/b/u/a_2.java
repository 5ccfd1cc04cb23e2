// Stand-in for the ads library's initialiser under its short name: no network, reports a finished start at once.
package b.u;

import android.content.Context;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class a_2 {
    private a_2() {
    }

    public static void m(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
