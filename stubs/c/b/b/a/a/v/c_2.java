// Stand-in for the ads library's initialisation listener under its short name.
package c.b.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
