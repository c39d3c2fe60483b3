/*
 * Handles one chosen video autoplay option. It logs the option's setting to analytics and saves
 * it, and on completion runs a TaggedAction with the option and the fragment on the main thread.
 * The save subscription joins the fragment's disposables15, so onDestroyView disposes of it.
 */
package app.settings2

import app.actions.TaggedAction
import app.model.home.VideoAutoPlayOption
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers

class VideoSettingChangeLambda(private val fragment: VideoSettingFragment) :
    (VideoAutoPlayOption) -> Unit {

    override fun invoke(option: VideoAutoPlayOption) {
        with(VideoSettingFragment.Companion) {
            fragment.apply {
                viewModel.analyticsManager.logVideoSetting(option.setting)
                commonPreferencesDataManager.saveVideoSetting(option.setting).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(TaggedAction(19, option, fragment)).subscribe().addTo(disposables15)
            }
        }
    }
}
