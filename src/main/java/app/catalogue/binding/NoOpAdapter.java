/*
 * Stores a NoOpHost and implements d1.a_2 without declaring any methods.
 */
package app.catalogue.binding;

public final class NoOpAdapter implements d1.a_2 {
    public final NoOpHost host;

    public interface NoOpHost {
    }

    public NoOpAdapter(NoOpHost noOpHost) {
        this.host = noOpHost;
    }
}
