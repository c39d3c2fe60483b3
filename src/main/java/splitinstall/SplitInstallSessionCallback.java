/*
 * Binder interface that receives split-install results: module and deferred results as pairs of
 * bundles, lists of session states, and status bundles.
 */
package splitinstall;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface SplitInstallSessionCallback extends IInterface {
    void onModuleResult(Bundle bundle, Bundle bundle2);

    void onSessionStates(ArrayList arrayList);

    void onDeferredResult(Bundle bundle, Bundle bundle2);

    void onStatus(Bundle bundle);
}
