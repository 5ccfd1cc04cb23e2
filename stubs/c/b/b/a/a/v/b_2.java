// Stand-in for the ads library's initialisation status under its short name.
package c.b.b.a.a.v;

public class b_2 {
}
