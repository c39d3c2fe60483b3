// Stand-in for a Flutter embedding class under its obfuscated name io.flutter.plugin.platform.o_2 (the engine can't
// be had): the platform-view host whose touch handling e(boolean) turns on or off.
package io.flutter.plugin.platform;

public class o_2 {
    private boolean enabled = true;

    public void e(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
