// The Flutter embedding's method channel under a second obfuscated name, oq.i_2: only its reply type d_2, the same
// reply as lp.i_2.d_2, which MethodChannel.Result extends (see stubs/lp and stubs/io/flutter).
package oq;

public class i_2 {
    public interface d_2 extends lp.i_2.d_2 {
    }
}
