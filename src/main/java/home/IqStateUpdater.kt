/*
 * Applies a chat model and a display setting to the home view model: it sets the page and pattern
 * names and the bubble wording, then two flags chosen by the setting, and ends with onResume.
 */
package home

import app.oblanex.StringUtils
import app.iq.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class IqStateUpdater(
  private val viewModel: HomeViewModel
) : (Pair<LanleRioBusinessModel, IxtaVoSetting>) -> Unit {
  override fun invoke(result: Pair<LanleRioBusinessModel, IxtaVoSetting>) {
    viewModel.iqPage = result.first.cxPageName
    viewModel.abPatternName = result.first.bubble.abPatternName
    val wording = if (StringUtils.hasText(result.first.bubble.bubbleText)) {
      result.first.bubble.bubbleText
    } else {
      // When hasText rejects the bubble text, the default wording string resource is used instead.
      viewModel.resourceProvider.getString(R.string.text_app_iq_chat_default_wording)
    }
    viewModel.storeIdObservable.set(wording)
    when(result.second) {
      (IxtaVoSetting.SHOW_ICON_AND_MESSAGE) -> {
        viewModel.isLoadingObservable.set(result.first.icon.show)
        // True only when the icon and the bubble are both shown; e.g. a shown icon with a hidden
        // bubble gives false.
        viewModel.isEmptyObservable.set(result.first.icon.show && result.first.bubble.show)
      }
      (IxtaVoSetting.SHOW_ICON_ONLY) -> {
        viewModel.isLoadingObservable.set(result.first.icon.show)
        viewModel.isEmptyObservable.set(false)
      }
      (IxtaVoSetting.OFF) -> {
        viewModel.isLoadingObservable.set(false)
        viewModel.isEmptyObservable.set(false)
      }
    }
    // onResume is called after all observables are set, whichever branch ran.
    viewModel.onResume()
  }
}
