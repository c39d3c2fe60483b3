/*
 * Declares calls on an asset pack service: fetching pack states, starting, reporting and
 * cancelling downloads, removing packs, reporting errors and releasing the service.
 */
package app.oblanex;

import java.util.HashMap;
import java.util.List;

import tasks.PendingTask;

public interface AssetPackServiceCallback {
    PendingTask getPackStates(HashMap map);

    void removePacks(List list);

    PendingTask startDownload(String key, int first, int second, String value);

    void notifyProgress(String key, int first, int second, String value);

    void cancelDownload(int id);

    void notifyError(int code, String message);

    void release();
}
