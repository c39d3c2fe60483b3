// Stand-in for a Flutter embedding class under its obfuscated name io.flutter.plugin.platform.e_2 (the engine can't
// be had): the system-UI listener that reports to the platform plugin b.
package io.flutter.plugin.platform;

public class e_2 {
    public final PlatformPlugin b;

    public e_2(PlatformPlugin plugin) {
        this.b = plugin;
    }
}
