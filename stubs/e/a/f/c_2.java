// Stand-in for jsoup's connection under its short name; hands on to the real org.jsoup.
package e.a.f;

import java.io.IOException;

import org.jsoup.Connection;

import e.a.h.i;

public class c_2 {
    public final Connection connection;

    public c_2(Connection connection) {
        this.connection = connection;
    }

    /** Whether to follow redirects. */
    public c_2 c(boolean follow) {
        connection.followRedirects(follow);
        return this;
    }

    /** Fetches and parses the page. */
    public i b() throws IOException {
        return new i(connection.get());
    }
}
