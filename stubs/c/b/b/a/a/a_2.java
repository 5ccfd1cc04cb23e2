// Stand-in for the ads library's show error under its short name.
package c.b.b.a.a;

public class a_2 {
}
