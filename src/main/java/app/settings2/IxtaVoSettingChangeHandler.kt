/*
 * Handles a chosen chat option. It logs the choice, saves it through the fragment's preferences
 * manager, and once the save completes on the main thread it marks only that option selected and
 * redraws the list.
 */
package app.settings2

import app.model.home.IxtaVoSettingOption
import app.util.disposedBy
import io.reactivex.android.schedulers.AndroidSchedulers

class IxtaVoSettingChangeHandler(private val fragment: IxtaVoSettingFragment) : (IxtaVoSettingOption) -> Unit {
    override fun invoke(it: IxtaVoSettingOption) {
        with(fragment.viewModel) {
            analyticsManager.logIqSetting(it.setting)
            fragment.commonPreferencesDataManager.saveChatSetting(it.setting)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Selection marks change only after the save completes, so the old marks
                        // stay if the save never completes.
                        for (option in IxtaVoSettingOption.values()) {
                            option.selected = option == it
                        }
                        fragment.adapter.notifyDataSetChanged()
                    }
                    .subscribe()
                    .disposedBy(fragment.disposables)
        }
    }
}
