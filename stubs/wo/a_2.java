// Stand-in for the Flutter embedding's FlutterInjector under its obfuscated name wo.a_2 (the engine can't be had):
// a() is the instance; its loader (a) gives the application info (d) with the assets folder (b) that a Dart
// entrypoint is looked up in.
package wo;

public final class a_2 {
    public static final class AppInfo {
        public final String b = "flutter_assets";
    }

    public static final class Loader {
        public final AppInfo d = new AppInfo();
    }

    private static final a_2 INSTANCE = new a_2();

    public final Loader a = new Loader();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }
}
