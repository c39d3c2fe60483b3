/*
 * The age tag picks one job and fixes the type that read must have; a mismatched pair fails with a
 * ClassCastException when run. The jobs are an RPC timeout, marking the app as backgrounded and
 * recording it, force-releasing a wake lock, marking and cleaning asset pack directories,
 * reporting installed pack states, switching the split-compat receiver to always on, and cleaning
 * split-compat storage, plus calls into f0_2 and w0_2 objects. A runner keeps no state beyond its
 * tag and target, so running it again repeats the job.
 */
package app.runner;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import analytics.AppController;
import analytics.AppLogger;
import analytics.AppSettings;
import analytics.BackgroundEvent;
import analytics.EventPublisher;
import analytics.FeatureFlag;
import analytics.Preconditions;

import tasks.Task;
import tasks.TaskListener;

import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.gms.common.api.internal.i0_2;
import com.google.android.gms.common.api.internal.w0_2;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.tasks.TaskCompletionSource;

import wakelock.WakeLock;

import callbacks.CallbackAdapter;

import splitstate.SplitCompatState;

import logging.ErrorLogger;

import splitcompat.SplitCompatStorage;

import splitsupport.SplitCompatController;
import splitsupport.SplitCompatDefaults;

import app.oblanex.AssetPackServiceCallback;
import app.oblanex.PackListenerCallback;
import app.oblanex.PackLocation;
import app.oblanex.PackStateTask;
import app.oblanex.PackStorage;

import splitinstall.PlayLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.appcompat.widget.k_2;

// Runs one of several deferred jobs, chosen by the tag passed at construction.
public final class TaskRunner implements Runnable {
    /**
     * Job selector: 0, 1 and 3 to 9 are handled case by case, and 2 or any value above 9 falls to
     * the storage cleanup default.
     */
    public final int age;
    public final Object read;

    /**
     * The caller must pair the tag with a matching target type, such as a TaskCompletionSource for
     * 0 or a WakeLock for 6.
     */
    public TaskRunner(Object obj, int i) {
        this.age = i;
        this.read = obj;
    }

    @Override
    public final void run() {
        switch (this.age) {
            case 0:
                // trySetException returns false when the source is already settled, so the warning
                // is logged only when the timeout actually failed the request.
                if (((TaskCompletionSource) this.read).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 1:
                ((f0_2) this.read).h();
                return;
            case 3:
                ((i0_2) ((w0_2) this.read).q).b(new CallbackAdapter(4));
                return;
            case 4:
                // The worker thread may have been lowered, so it is
                // reset to the default priority before running the wrapped job.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.read).run();
                return;
            case 5:
                // The event supplies the holder whose c field is cast to AppController, plus the
                // background timestamp j and the session time.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.read;
                k_2 holder = backgroundEvent.holder;
                long j = backgroundEvent.timestamp;
                ((AppController) holder.c).ensureReady();
                AppLogger appLogger = ((AppController) holder.c).app.logger;
                Preconditions.checkLogger(appLogger);
                appLogger.statusLog.log("Application going to the background");
                AppSettings appSettings = ((AppController) holder.c).app.settings;
                Preconditions.checkSettings(appSettings);
                // The background flag goes into settings first and then onto the controller
                // itself.
                appSettings.inBackground.set(true);
                ((AppController) holder.c).ensureReady();
                ((AppController) holder.c).backgrounded = true;
                // The session timer is reset and restarted from the event's session time only when
                // the feature flags are not enabled.
                if (!((AppController) holder.c).app.featureFlags.isEnabled()) {
                    long j2 = backgroundEvent.sessionTime;
                    ((AppController) holder.c).sessionTimer.clock.reset();
                    ((AppController) holder.c).sessionTimer.start(j2, false, false);
                }
                zzqo.zzc();
                // Exactly one of two records follows: with the flag on, the timestamp is logged
                // and nothing is published; otherwise an _ab event with origin auto is published
                // at that timestamp.
                if (((AppController) holder.c).app.featureFlags.getBoolean(null, FeatureFlag.logBackgroundTimestamp)) {
                    AppLogger currentAppLogger = ((AppController) holder.c).app.logger;
                    Preconditions.checkLogger(currentAppLogger);
                    currentAppLogger.backgroundLog.logValue(Long.valueOf(j), "Application backgrounded at: timestamp_millis");
                    return;
                }
                EventPublisher eventPublisher = ((AppController) holder.c).app.eventPublisher;
                Preconditions.checkPublisher(eventPublisher);
                eventPublisher.logEvent("auto", "_ab", new Bundle(), j);
                return;
            case 6:
                WakeLock wakeLock = (WakeLock) this.read;
                Object obj = wakeLock.lock;
                // The whole check-and-release sequence runs under the lock's monitor so no
                // other thread can acquire or release in between.
                synchronized (obj) {
                    // Only a held lock is touched, so a lock that is already released produces no
                    // log.
                    if (wakeLock.isHeld()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(wakeLock.tag);
                        sb.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", sb.toString());
                        wakeLock.release();
                        // If one release left it held, the count is forced to 1 and the lock
                        // released again, so no reference remains.
                        if (wakeLock.isHeld()) {
                            wakeLock.referenceCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 7:
                PackStorage packStorage = (PackStorage) this.read;
                Iterator it = packStorage.listPackDirs().iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    // A null listing, as for a non-directory, skips that pack entirely.
                    if (file.listFiles() != null) {
                        PackStorage.cleanup(file);
                        long computeVersion = PackStorage.computeVersion(file, false);
                        // When now() differs from the computed version, say 7, an empty marker is
                        // created at <pack>/7/stale.tmp; a failure to create it is only warned
                        // about.
                        if (packStorage.clock.now() != computeVersion) {
                            File file2 = new File(new File(file, String.valueOf(computeVersion)), "stale.tmp");
                            try {
                                file2.createNewFile();
                            } catch (IOException unused) {
                                PackStorage.logger.warn("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // Every child is cleaned after the marker step.
                        for (File cleanup : file.listFiles()) {
                            PackStorage.cleanup(cleanup);
                        }
                    }
                }
                return;
            case 8:
                PackStateTask packStateTask = (PackStateTask) this.read;
                // The callback and executors come from providers at run time, and the executor
                // provider is queried twice.
                AssetPackServiceCallback assetPackServiceCallback = (AssetPackServiceCallback) packStateTask.callbackProvider.get();
                PackStorage packStorage2 = packStateTask.storage;
                // hashMap maps pack names to states and hashMap2 maps them to locations; only
                // packs with a location get a state.
                HashMap hashMap = new HashMap();
                PlayLogger playLogger = PackStorage.logger;
                HashMap hashMap2 = new HashMap();
                try {
                    Iterator it2 = packStorage2.listPackDirs().iterator();
                    while (it2.hasNext()) {
                        File file3 = (File) it2.next();
                        String packPath = packStorage2.packPath(file3.getName());
                        PackLocation packLocation = null;
                        // A pack is skipped when storage gives no path for it or when the path has
                        // no assets directory, the latter with a warning.
                        if (packPath != null) {
                            File file4 = new File(packPath, "assets");
                            if (file4.isDirectory()) {
                                packLocation = new PackLocation(0, packPath, file4.getCanonicalPath());
                            } else {
                                playLogger.warn("Failed to find assets directory: %s", file4);
                            }
                        }
                        if (packLocation != null) {
                            hashMap2.put(file3.getName(), packLocation);
                        }
                    }
                } catch (IOException e) {
                    // An IOException ends the scan, but packs already found are still reported.
                    playLogger.warn("Could not process directory while scanning installed packs: %s", e);
                }
                for (String str : (Set<String>) hashMap2.keySet()) {
                    hashMap.put(str, packStorage2.stateOf(str));
                }
                Task packStates = assetPackServiceCallback.getPackStates(hashMap);
                // Success results go to a PackListenerCallback on the provided executor. Failures
                // go to ErrorLogger through a listener added straight to the task's list, with
                // notifyListeners called afterwards.
                packStates.addOnSuccessListener((Executor) packStateTask.executorProvider.get(), new PackListenerCallback(packStorage2));
                Executor executor = (Executor) packStateTask.executorProvider.get();
                TaskListener failureListener = new TaskListener(executor, ErrorLogger.INSTANCE);
                packStates.listeners.add(failureListener);
                packStates.notifyListeners();
                return;
            case 9:
                Context context = (Context) this.read;
                AtomicReference atomicReference = SplitCompatStorage.reference;
                try {
                    SplitCompatState splitCompatController;
                    // The singleton is created at most once under the class lock, then configured
                    // under its own lock.
                    synchronized (SplitCompatController.class) {
                        if (SplitCompatController.instance == null) {
                            SplitCompatController.instance = new SplitCompatController(context, SplitCompatDefaults.INSTANCE);
                        }
                        splitCompatController = SplitCompatController.instance;
                    }
                    synchronized (splitCompatController) {
                        splitCompatController.alwaysOn = true;
                        splitCompatController.register();
                    }
                    return;
                } catch (SecurityException unused2) {
                    // A SecurityException from creating or registering the controller is logged,
                    // not rethrown.
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                    return;
                }
            default:
                // Any exception from cleanup is logged and swallowed, so the thread running this
                // job sees no failure.
                try {
                    ((SplitCompatStorage) this.read).storage.cleanup();
                    return;
                } catch (Exception e2) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e2);
                    return;
                }
        }
    }

    /**
     * Shortcut for tag 4, wrapping the given runnable.
     */
    public TaskRunner(Runnable runnable) {
        this.age = 4;
        this.read = runnable;
    }
}
