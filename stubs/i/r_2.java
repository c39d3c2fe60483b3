// Stands in for Play in-app update's component builder (obfuscated i.r_2): it holds the context module (b) that
// the component is built with.
package i;

public final class r_2 {
    public final int a;
    public Object b;

    public r_2(int kind, int flags) {
        this.a = kind;
    }
}
