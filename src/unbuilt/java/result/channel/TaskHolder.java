/*
 * Keeps one queue Task in a final field typed as Runnable.
 */
package result.channel;

import queue.Task;

public final class TaskHolder {

    public final Runnable task;

    public TaskHolder(Task task) {
        this.task = task;
    }

}
