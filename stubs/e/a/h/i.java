// Stand-in for jsoup's element under its short name; hands on to the real org.jsoup.
package e.a.h;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class i {
    public final Element element;

    public i(Element element) {
        this.element = element;
    }

    /** The elements that match cssQuery. */
    public List<i> N(String cssQuery) {
        List<i> found = new ArrayList<>();
        for (Element match : element.select(cssQuery)) {
            found.add(new i(match));
        }
        return found;
    }

    /** The element's text. */
    public String I() {
        return element.text();
    }
}
