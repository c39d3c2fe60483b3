// Stand-in for the Flutter embedding's BasicMessageChannel under its obfuscated name lp.b_2 (the engine can't be had):
// a named channel on a messenger with its codec.
package lp;

public class b_2<T> {
    public final Object messenger;
    public final String name;
    public final Object codec;

    /**
     * The task queue is dropped here; Flutter's BasicMessageChannel keeps it and passes it to the
     * messenger when a message handler is set.
     */
    public b_2(Object messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
