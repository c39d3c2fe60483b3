/*
 * Start and stop contract that also holds and exposes an attached RendererState.
 */
package app.render;

public interface AttachableRenderer {

    RendererState getAttachedRenderer();

    void attachRenderer(RendererState renderer);

    void start();

    void stop();
}
