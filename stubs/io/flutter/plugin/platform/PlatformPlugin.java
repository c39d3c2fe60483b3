// Stand-in for the Flutter embedding's PlatformPlugin (the engine can't be had): the platform channel it answers (b_5).
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    public final PlatformChannel b_5;

    public PlatformPlugin(PlatformChannel platformChannel) {
        this.b_5 = platformChannel;
    }
}
