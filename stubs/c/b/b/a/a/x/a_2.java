// Stand-in for the ads library's interstitial ad under its short name: no network; a load delivers an ad, showing it reports shown, then dismissed.
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e_2;
import c.b.b.a.a.j;

public class a_2 {
    public j showCallback;

    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(j showCallback) {
        this.showCallback = showCallback;
    }

    public void d(Activity activity) {
        if (showCallback != null) {
            showCallback.c();
            showCallback.a();
        }
    }
}
