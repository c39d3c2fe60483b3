/*
 * Contract for something that can be started and later stopped.
 */
package app.render;

public interface Renderer {

    void start();

    void stop();
}
