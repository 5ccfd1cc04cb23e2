// Stand-in for jsoup's entry point under its short name; hands on to the real org.jsoup.
package c.b.b.b;

import org.jsoup.Jsoup;

import e.a.f.c_2;

public final class a_2 {
    private a_2() {
    }

    /** A connection to url. */
    public static c_2 b(String url) {
        return new c_2(Jsoup.connect(url));
    }
}
