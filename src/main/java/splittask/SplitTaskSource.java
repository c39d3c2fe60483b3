/*
 * Contract for a cancellable source, tied to a package name, whose task completes with a string.
 */
package splittask;

import com.google.android.gms.tasks.Task;

public interface SplitTaskSource {
    void cancel();

    String getPackageName();

    Task<String> getTask();
}
