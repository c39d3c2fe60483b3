/*
 * Binder interface that asks a service to install, or defer installing, named modules of a
 * package, passing a bundle and a callback.
 */
package splitinstall;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

import ye.SplitInstallCallback;

public interface SplitInstallService extends IInterface {
    void deferInstall(String packageName, ArrayList modulenames, Bundle record, SplitInstallCallback callback);
    void installModules(String packageName, ArrayList modulenames, Bundle record, SplitInstallCallback callback);
}
