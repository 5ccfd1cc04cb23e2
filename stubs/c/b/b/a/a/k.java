// Stand-in for the ads library's load error under its short name.
package c.b.b.a.a;

public class k {
}
