// The Flutter embedding's method channel under a second obfuscated name, oq.i_2: the same class as lp.i_2 (see
// stubs/lp), whose reply type d_2 it shares.
package oq;

public class i_2 extends lp.i_2 {
}
