// Stand-in for the Flutter engine's platform system channel (the engine can't be had): the method channel it wraps.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel {
    public final MethodChannel channel;

    /**
     * Takes the method channel ready-made, unlike Flutter, whose PlatformChannel constructor takes
     * a DartExecutor and builds the channel itself.
     */
    public PlatformChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
