// Play Core's Task (com.google.android.play.core.tasks.Task) under the obfuscated name that
// app.webview.ReviewCompleteListener reads: hands on to the real task; c is isSuccessful, b is getResult.
package bf;

import com.google.android.play.core.tasks.Task;

public final class d_2 {
    private final Task<?> task;

    public d_2(Task<?> task) {
        this.task = task;
    }

    public boolean c() {
        return task.isSuccessful();
    }

    public Object b() {
        return task.getResult();
    }
}
