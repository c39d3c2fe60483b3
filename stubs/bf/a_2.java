// Play Core's task completion listener (com.google.android.play.core.tasks.OnCompleteListener) under the obfuscated name
// that app.webview.ReviewCompleteListener implements; bf.d_2 is the task it is handed.
package bf;

public interface a_2 {
    void onComplete(d_2 task);
}
