// Stand-in for the Flutter embedding's DartExecutor under its obfuscated name ap.a_2 (the engine can't be had):
// only its entrypoint type b_2 (the assets folder and the Dart function an engine starts with).
package ap;

public class a_2 {
    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String pathToBundle, String functionName) {
            this.a = pathToBundle;
            this.b = functionName;
        }

        @Override
        public String toString() {
            return a + "/" + b;
        }
    }
}
