package com.dorritor.ja.catalogue.screen.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.cms.model.FlexibleUpdateModel
import com.google.android.play.core.install.InstallState
import home.ConfigSyncUseCase
import home.FlexibleUpdateStateHandler
import app.remoteconfig.AppStartView

class FlexibleUpdateViewModel(
    val appUpdateManager: me.b_2,
    private val flexibleUpdateUseCase: ConfigSyncUseCase,
    private val startupUseCase: AppStartView
) : ViewModel(), qe.a_2<InstallState>, DefaultLifecycleObserver, bf.c_2<me.a_2?> {

    val updateInfoState = `as`.b_2<FlexibleUpdateModel>()

    val downloadedState = `as`.b_2<Boolean>()

    val downloadingState = `as`.b_2<Boolean>()

    private val disposables = er.a_2()

    /**
     * Requests the current update info when the owner starts; the success listener and the second
     * listener share one executor.
     */
    override fun b(owner: LifecycleOwner) {
        val appUpdateInfoTask = appUpdateManager.c()
        // both listeners run on the main-thread executor
        val executor = bf.e_2.a
        appUpdateInfoTask.a(executor, this)
        appUpdateInfoTask.b.d(bf.f_2(executor, a2.c_2(6)))
        // The task is started only after both listeners are attached, so no result can arrive
        // before they are in place.
        appUpdateInfoTask.e()
    }

    override fun c(owner: LifecycleOwner) {
        // Unregisters this listener when the owner stops, undoing the registration made elsewhere
        // on the update manager.
        appUpdateManager.d(this)
    }

    /**
     * Install state 2 marks downloading and 11 marks downloaded; any other status is logged and
     * ignored.
     */
    override fun g(state: InstallState) {
        pw.a_2.a.b("state: ${state.c()}")
        when (state.c()) {
            // downloading
            2 -> {
                downloadingState.c(true)
            }
            // downloaded
            11 -> {
                downloadedState.c(true)
            }
        }
    }

    override fun onCleared() {
        // Removes this listener when the view model is cleared so the update manager no longer
        // holds it.
        appUpdateManager.e(this)
    }

    /**
     * A null info or a null version code ends handling with no state change.
     */
    override fun onSuccess(appUpdateInfo2: me.a_2?) {
        appUpdateInfo2?.let { appUpdateInfo ->
            pw.a_2.a.b("appUpdateInfo $appUpdateInfo")
            appUpdateInfo.c?.let { versionCode ->
                when (appUpdateInfo.a) {
                    // update available
                    2 -> {
                        // The update counts as allowed only when the manager returns options for
                        // the flexible update type.
                        val isUpdateAllowed = appUpdateInfo
                            .a(me.c_2.c()) != null
                        if (isUpdateAllowed) {
                            val appVersioning = flexibleUpdateUseCase.buildSyncFlow(versionCode)
                            val startupConfigModel = startupUseCase.getRefreshEvents()
                            // The combined version sync and startup refresh pair is handled by the
                            // state handler; the subscription joins disposables so it ends with
                            // them.
                            uc.a_2.H(
                                vr.a_2.h(
                                    dr.r_2.zip(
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
                        // An update already in progress only reports downloaded when its status is
                        // 11; other statuses are just logged.
                        val installStatus = appUpdateInfo.b
                        pw.a_2.a.b("installStatus: $installStatus")
                        // downloaded
                        if (installStatus == 11) {
                            downloadedState.c(true)
                        }
                    }
                }
            }
        }
    }
}
