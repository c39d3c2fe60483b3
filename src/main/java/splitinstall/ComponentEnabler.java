/*
 * Makes sure an activity, service or provider of a package ends up enabled, and changes its
 * enabled setting only when needed. The current setting is read first. An explicit enabled state
 * returns at once, and an explicit disabled state goes straight to the write. Any other state
 * falls back to the component's manifest state, which is found through the package info. The write
 * passes DONT_KILL_APP so the app process keeps running.
 */
package splitinstall;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void ensureComponentEnabled(PackageManager packageManager, ComponentName componentName) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        // An explicitly disabled component is enabled without looking at its manifest state
        if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            PackageInfo packageInfo;
            try {
                // MATCH_DISABLED_COMPONENTS lists components that the manifest disables, so the
                // search can still find them. Only GET_SERVICES is requested, so the activity and
                // provider arrays may be null, and null arrays are skipped below.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_SERVICES);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not found is handled like an unknown component: the search is
                // skipped and the setting is written.
                packageInfo = null;
            }
            ComponentInfo componentInfo = null;
            ComponentInfo[] componentInfoArr = null;
            if (packageInfo != null) {
                ComponentInfo[][] componentInfoArr2 = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                // The labelled break leaves both loops on the first name match, checking
                // activities, then services, then providers.
                search:
                for (int i = 0; i < 3; i++) {
                    componentInfoArr = componentInfoArr2[i];
                    if (componentInfoArr != null && componentInfoArr.length > 0) {
                        for (ComponentInfo componentInfo2 : componentInfoArr) {
                            if (componentInfo2.name.equals(className)) {
                                componentInfo = componentInfo2;
                                break search;
                            }
                        }
                    }
                }
            }

            // Only a component that was found and is enabled by its manifest skips the write. A
            // missing component or a disabled one is set to enabled.
            if (componentInfo != null && componentInfo.isEnabled()) {
                return;
            }
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
