// Stand-in for the Flutter embedding's method channel under its obfuscated name lp.i_2: only its reply type d_2,
// which MethodChannel.Result extends.
package lp;

public class i_2 {
    public interface d_2 {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
