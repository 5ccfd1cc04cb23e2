// Stand-in for the ads library's ad request under its short name, built from its nested builder.
package c.b.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
