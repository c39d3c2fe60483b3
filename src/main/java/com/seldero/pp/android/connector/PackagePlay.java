/*
 * Wraps a PPConnector built from a Config and runs each image recognition through a new
 * AsyncRecognizer that reports to the caller's callback. The config getter and setter pass
 * straight through to the connector.
 */
package com.seldero.pp.android.connector;

import com.seldero.pp.android.connector.model.AsyncRecognizer;
import com.seldero.pp.android.connector.model.Config;
import com.seldero.pp.android.connector.model.PPConnector;
import com.seldero.pp.android.connector.model.RecognizeCallback;

public class PackagePlay {

    private PPConnector ppConector;
    private AsyncRecognizer asyncRecognizer;

    /**
     * Create an instance.
     */
    public PackagePlay(Config config) {
        ppConector = new PPConnector(config);
    }

    /**
     * Send image data asynchronously. The result is delivered to the callback.
     *
     * @param imageData
     */
    public void recognize(final byte[] imageData, RecognizeCallback callback) {

        // Each call replaces the stored recognizer, so cancel only reaches the most recent
        // request.
        asyncRecognizer = new AsyncRecognizer(ppConector, callback);
        asyncRecognizer.execute(imageData);

    }

    /**
     * Cancels the recognition.
     */
    public void cancel() {
        // Before the first recognize call there is no recognizer, so cancel does nothing.
        if (asyncRecognizer != null)
            asyncRecognizer.cancel(true);
    }

    /**
     * Get a use configuration.
     */
    public Config getConfig() {
        return ppConector.getConfig();
    }

    /**
     * Set a use configuration.
     */
    public void setConfig(Config config) {
        ppConector.setConfig(config);
    }


}
