/*
 * Runs one remote service call once the task is executed, chosen by taskType: cancel downloads,
 * sync packs, or deferred uninstall. The service object, payload and task source are stored at
 * construction and only read in execute. Each branch casts the service and payload to the types it
 * needs, calls the remote method, and hands the task source to a callback object built for that
 * call. A RemoteException is logged in every branch, and in the sync and uninstall branches it is
 * also set on the task source.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import installer.SplitInstallCallback;
import installer.SplitInstallTracker;
import splitinstall.AssetPackService;
import splitinstall.InstallService;
import splitinstall.RemoteTask;
import tasks.TaskSource;

/**
 * Remote call deferred until the service connects; taskType picks cancel downloads, sync packs, or
 * deferred uninstall.
 */
public final class ServiceTask extends RemoteTask {
    /**
     * 0 selects cancel downloads, 1 selects sync packs, and any other value falls to the
     * deferred-uninstall branch.
     */
    public final int taskType;
    /**
     * Must be a ToggleScreen when taskType is 0 or 1 and a SplitInstallTracker otherwise; a
     * mismatch throws ClassCastException from execute, which is not caught.
     */
    public final Object service;
    /**
     * A list of module names for type 0 and the default branch, a map for type 1.
     */
    public final Object payload;
    /**
     * Separate from the superCallback given to RemoteTask; this is the source the remote callbacks
     * complete or fail.
     */
    public final TaskSource callback;

    public ServiceTask(Object service, TaskSource superCallback, Object payload, TaskSource callback, int i) {
        super(superCallback);
        this.taskType = i;
        this.service = service;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int i = this.taskType;
        TaskSource source = this.callback;
        Object payload = this.payload;
        Object target = this.service;
        switch (i) {
            case 0:
                // Each module name is sent as its own bundle under the key "module_name".
                Collection<String> collection = (List) payload;
                // For payload ["a", "b"] this list ends with two bundles, one holding "a" and one
                // holding "b".
                ArrayList arrayList = new ArrayList(collection.size());
                for (String next : collection) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", next);
                    arrayList.add(bundle);
                }
                // Only RemoteException is caught here; a wrong payload or service type still
                // escapes.
                try {
                    ((AssetPackService) ((ToggleScreen) target).connection.service).cancelDownloads(
                            ((ToggleScreen) target).packageName,
                            arrayList,
                            ToggleScreen.buildOptions(),
                            new ProductSkuCacheEntityInfo((ToggleScreen) target, source, 0)
                    );
                    return;
                } catch (RemoteException e) {
                    // A failed cancel is only logged; unlike the other cases the task source gets
                    // no exception.
                    ToggleScreen.logger.error("cancelDownloads(%s)", e, collection);
                    return;
                }
            case 1:
                try {
                    ((AssetPackService) ((ToggleScreen) target).connection.service).syncPacks(
                            ((ToggleScreen) target).packageName,
                            ToggleScreen.buildSyncArguments((Map) payload),
                            new PaymentContract((ToggleScreen) target, source, 0)
                    );
                    return;
                } catch (RemoteException e2) {
                    ToggleScreen.logger.error("syncPacks", e2);
                    // The remote failure is passed to the task source so waiting callers see it.
                    source.setException(new RuntimeException(e2));
                    return;
                }
            default:
                try {
                    InstallService installService = (InstallService) ((SplitInstallTracker) target).connection.service;
                    String str = ((SplitInstallTracker) target).packageName;
                    // Module names are turned into bundles by the tracker's helper rather than the
                    // inline loop used in case 0.
                    ArrayList modules = SplitInstallTracker.toBundleList((List) payload);
                    Bundle bundle2 = new Bundle();
                    // Every deferred-uninstall request is tagged with this fixed version code.
                    bundle2.putInt("playcore_version_code", 11003);
                    installService.deferredUninstall(str, modules, bundle2, new SplitInstallCallback((SplitInstallTracker) target, source, 0));
                    return;
                } catch (RemoteException e3) {
                    SplitInstallTracker.logger.error("deferredUninstall(%s)", e3, (List) payload);
                    source.setException(new RuntimeException(e3));
                    return;
                }
        }
    }
}
