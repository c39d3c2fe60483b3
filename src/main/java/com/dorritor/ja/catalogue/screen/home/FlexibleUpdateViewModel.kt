/*
 * Follows a flexible in-app update through AppUpdateManager and reports its progress on three
 * RxJava subjects. When the lifecycle owner starts, the view model registers itself for
 * install-state changes and requests update info. onSuccess receives that info; when an update is
 * available it zips a config sync for the offered version code with the startup refresh events and
 * passes the pair to FlexibleUpdateStateHandler. Install-state callbacks push true into
 * downloadingState or downloadedState. onStop and onCleared unregister the listener, and
 * completeUpdate asks the manager to install a downloaded update.
 */
package com.dorritor.ja.catalogue.screen.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.cms.model.FlexibleUpdateModel
import app.consent2.AppUpdateInfo
import app.consent2.AppUpdateManager
import app.consent2.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.TaskExecutors
import home.ConfigSyncUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import home.FlexibleUpdateStateHandler
import app.remoteconfig.AppStartView
import timber.log.Timber
import io.reactivex.subjects.PublishSubject

class FlexibleUpdateViewModel(
    val appUpdateManager: AppUpdateManager,
    val flexibleUpdateUseCase: ConfigSyncUseCase,
    private val startupUseCase: AppStartView
) : ViewModel(), InstallStateUpdatedListener, DefaultLifecycleObserver, OnSuccessListener<AppUpdateInfo?> {

    val updateInfoState = PublishSubject.create<FlexibleUpdateModel>()

    /**
     * These are PublishSubjects that only ever receive true, and a value sent while nobody is
     * subscribed is lost rather than replayed.
     */
    val downloadedState = PublishSubject.create<Boolean>()

    val downloadingState = PublishSubject.create<Boolean>()

    /**
     * Holds the zipped sync subscription that onSuccess starts, one for each available-update
     * result.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onStart(owner: LifecycleOwner) {
        // The download's install states (downloading, downloaded) reach onStateUpdate from here on.
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask = appUpdateManager.requestUpdateInfo2()
        // both listeners run on the main-thread executor
        val executor = TaskExecutors.MAIN_THREAD
        // This view model receives the AppUpdateInfo in onSuccess.
        appUpdateInfoTask.addOnSuccessListener(executor, this)
        // A task that has already ended calls each listener as it is added.
        appUpdateInfoTask.addOnFailureListener(executor, a2.LoggingFailureListener(6))
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unregisters this listener when the owner stops, undoing the registration made in onStart.
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Only statuses 2 and 11 act; any other status is logged and otherwise ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        Timber.d("state: ${state.installStatus()}")
        when (state.installStatus()) {
            // downloading
            2 -> {
                downloadingState.onNext(true)
            }
            // downloaded
            11 -> {
                downloadedState.onNext(true)
            }
        }
    }

    /**
     * Installs the downloaded update (the app restarts).
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate2()
    }

    /**
     * Unregisters here as well, so a view model that is cleared while still registered is not left
     * referenced by the manager.
     */
    override fun onCleared() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Does nothing when the info is null or carries no availableVersionCode. Availability 2 may
     * start the sync flow, availability 3 may re-signal a finished download, and any other
     * availability is ignored.
     */
    override fun onSuccess(appUpdateInfo2: AppUpdateInfo?) {
        appUpdateInfo2?.let { appUpdateInfo ->
            Timber.d("appUpdateInfo $appUpdateInfo")
            appUpdateInfo.availableVersionCode?.let { versionCode ->
                when (appUpdateInfo.updateAvailability) {
                    // update available
                    2 -> {
                        // The flow starts only when pendingIntentFor, given the default
                        // AppUpdateOptions, returns non-null; a null result skips the sync
                        // entirely.
                        val isUpdateAllowed = appUpdateInfo
                            .pendingIntentFor(AppUpdateOptions.create()) != null
                        if (isUpdateAllowed) {
                            // The sync flow is bridged to an RxJava 2 Single so it can be zipped
                            // with the refresh events through io.reactivex.Single.zip.
                            val appVersioning = RxJavaBridge.toV2Single(flexibleUpdateUseCase.buildSyncFlow(versionCode))
                            val startupConfigModel = startupUseCase.getRefreshEvents()
                            // The zip emits once both sources succeed, as a pair of the sync
                            // result and the refresh result, and fails if either source fails. The
                            // zipped Single goes to FlexibleUpdateStateHandler, built with this
                            // view model and the update info, and the subscription is added to
                            // disposables.
                            uc.a_2.H(
                                vr.a_2.h(
                                    io.reactivex.Single.zip(
                                        appVersioning,
                                        startupConfigModel
                                    ) { appInfoBool, hasFetched ->
                                        appInfoBool to hasFetched
                                    },
                                    null,
                                    FlexibleUpdateStateHandler(this, appUpdateInfo),
                                    1
                                ),
                                disposables
                            )
                        }
                    }
                    // developer-triggered update in progress
                    3 -> {
                        // A download that finished before the listener saw it is reported here, so
                        // downloadedState still gets true.
                        val installStatus = appUpdateInfo.installStatus
                        Timber.d("installStatus: $installStatus")
                        // downloaded
                        if (installStatus == 11) {
                            downloadedState.onNext(true)
                        }
                    }
                }
            }
        }
    }
}
