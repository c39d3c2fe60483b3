/*
 * Connects the flexible-update view model to a screen's lifecycle. While the owner is resumed it
 * observes three view-model streams on the main thread: one starts the update flow, one shows the
 * download-complete snackbar, and one swaps the update snackbar for the downloading snackbar.
 * Every reaction also logs analytics. The host must set the snackbar and callback fields before
 * onResume, because null fields make those reactions do nothing. onPause ends the observation, and
 * handleDialogResult logs the outcome of the update dialog.
 */
package com.dorritor.ja.catalogue.view.mobile.product

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import analytics.AnalyticsTracker2
import io.reactivex.android.schedulers.AndroidSchedulers

class FlexibleUpdateHelper(
  @JvmField val viewModel: FlexibleUpdateViewModel,
  @JvmField val firebaseAnalyticsManager: AnalyticsTracker2,
) : DefaultLifecycleObserver {

  var downloadCompleteSnackbar: com.google.android.material.snackbar.Snackbar? = null
  var updateSnackbar: com.google.android.material.snackbar.Snackbar? = null
  var downloadingSnackbar: com.google.android.material.snackbar.Snackbar? = null
  var dismissAction: (() -> Unit)? = null
  var onError: ((Throwable) -> Unit)? = null

  /**
   * Holds all three subscriptions so a single clear in onPause releases them together.
   */
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  override fun onResume(owner: LifecycleOwner) {
    // Registers the view model with the owner's lifecycle so that it receives lifecycle events
    // itself.
    owner.lifecycle.addObserver(viewModel)
    uc.a_2.H(
      vr.a_2.f(
        viewModel.updateInfoState.observeOn(AndroidSchedulers.mainThread()),
        { error: Throwable ->
          onError?.invoke(error)
        },
        {},
        { updateInfo ->
          dismissAction?.invoke()
          val appUpdateManager = updateInfo.appUpdateManager
          // The emission is delivered asynchronously on the main thread, so the owner may have
          // left RESUMED by then; in that case neither the flow nor the sync time happens.
          if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            firebaseAnalyticsManager.logUaEvent(FLEXIBLE_UPDATE_SCREEN, DISPLAY_DIALOG, APK_DOWNLOAD_COMPLETE_SNACK_BAR)
            (owner as? Activity)?.let {
              // When the owner is not an Activity, the flow is skipped, but the update time is
              // still recorded.
              appUpdateManager.startUpdateFlow(updateInfo.appUpdateInfo, it)
            }
            viewModel.flexibleUpdateUseCase.recordSyncTime()
          }
        },
      ),
      disposables,
    )

    // The trailing 3 marks onError and onComplete as left at their defaults
    uc.a_2.H(
      vr.a_2.i(viewModel.downloadedState.observeOn(AndroidSchedulers.mainThread()), null, null, { isDownloaded ->
        if (isDownloaded == true) {
          // Only a true value reaches this branch, so false or null emissions leave the snackbar
          // untouched.
          firebaseAnalyticsManager.logUaEvent(FLEXIBLE_UPDATE_SCREEN, DISPLAY_DIALOG, APK_DOWNLOAD_COMPLETE_SNACK_BAR)
          downloadCompleteSnackbar?.apply {
            // The action label is read through the snackbar's own context, and tapping it asks the
            // view model to complete the update.
            setAction(context.getText(com.dorritor.ja.catalogue.R.string.text_app_update_snackbar_button)) {
              viewModel.completeUpdate()
            }
            show()
          }
        }
      }, 3),
      disposables,
    )

    // distinctUntilChanged drops repeats, so true, true, false, true shows the downloading
    // snackbar twice rather than three times.
    uc.a_2.H(
      vr.a_2.i(viewModel.downloadingState.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()), null, null, { isDownloading ->
        if (isDownloading == true) {
          updateSnackbar?.dismiss()
          downloadingSnackbar?.show()
        }
      }, 3),
      disposables,
    )
  }

  override fun onPause(owner: LifecycleOwner) {
    // Cancels all three subscriptions together; emissions while paused are not observed.
    disposables.clear()
  }

  /**
   * Must be fed the request and result codes from the host's activity result; only request code 1
   * is handled, and result codes other than OK and CANCELED are not logged.
   */
  fun handleDialogResult(requestCode: Int, resultCode: Int) {
    when (requestCode) {
      APP_UPDATE_REQUEST_CODE -> {
        when (resultCode) {
          Activity.RESULT_CANCELED -> firebaseAnalyticsManager.logUaEvent(FLEXIBLE_UPDATE_SCREEN, CLICK_BUTTON, "cancel")
          Activity.RESULT_OK -> firebaseAnalyticsManager.logUaEvent(FLEXIBLE_UPDATE_SCREEN, CLICK_BUTTON, "update")
        }
      }
    }
  }

  private companion object {
    const val APP_UPDATE_REQUEST_CODE = 1

    const val FLEXIBLE_UPDATE_SCREEN = "update_dialog"

    const val CLICK_BUTTON = "click_button"
    const val DISPLAY_DIALOG = "display_dialog"
    const val APK_DOWNLOAD_COMPLETE_SNACK_BAR = "apk_download_complete_snackbar"
  }
}
