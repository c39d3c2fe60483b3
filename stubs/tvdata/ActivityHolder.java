// Stand-in for the OneTrust consent SDK's TV activity holder (no registry serves the SDK): keeps the activity that
// hosts the TV consent screens.
package tvdata;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public void attach(Activity host) {
        activity = new WeakReference<>(host);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
