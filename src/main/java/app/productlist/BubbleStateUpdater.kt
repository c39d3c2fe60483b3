/*
 * Applies a chat-entry configuration and a user display setting to the tab view model. It records
 * the page and pattern names, sets the bubble title, and then drives icon visibility and bubble
 * display according to the setting.
 */
package app.productlist

import app.iq.LanleRioBusinessModel
import app.text.isNotNullOrBlank
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.dorritor.ja.catalogue.R

class BubbleStateUpdater(private val viewModel: ProductTabViewModel) :
    (Pair<LanleRioBusinessModel, IxtaVoSetting>) -> Unit {
    override fun invoke(pair: Pair<LanleRioBusinessModel, IxtaVoSetting>) {
        val (lanleRio, iqSetting) = pair
        viewModel.cxPageName = lanleRio.cxPageName
        val bubble = lanleRio.bubble
        viewModel.abPatternName = bubble.abPatternName

        // A null or blank bubble text falls back to the default wording string resource.
        val titleValue = if (isNotNullOrBlank(bubble.bubbleText)) {
            bubble.bubbleText
        } else {
            viewModel.resourceProvider.getString(R.string.text_app_iq_chat_default_wording)
        }

        val titleDataSubject = viewModel.titleField
        // The title is set before the switch because the icon-and-message branch reads it back
        // from this same field.
        titleDataSubject.set(titleValue)

        val visibilityStateSubject = viewModel.iconVisibleState
        val visibleDataSubject = viewModel.iconVisible

        val icon = lanleRio.icon

        // Each branch sets the icon visibility field and its state subject to the same value. Any
        // other setting value leaves the icon and the bubble untouched.
        when (iqSetting) {
            IxtaVoSetting.SHOW_ICON_AND_MESSAGE -> {
                visibleDataSubject.set(icon.show)
                visibilityStateSubject.onNext(icon.show)

                // The bubble shows only when both the icon and the bubble are flagged to show;
                // otherwise it is hidden.
                if (icon.show && bubble.show) {
                    viewModel.showBubble(titleDataSubject.get())
                } else {
                    viewModel.hideBubble()
                }
            }

            IxtaVoSetting.SHOW_ICON_ONLY -> {
                visibleDataSubject.set(icon.show)
                visibilityStateSubject.onNext(icon.show)
                viewModel.hideBubble()
            }

            IxtaVoSetting.OFF -> {
                visibleDataSubject.set(false)
                visibilityStateSubject.onNext(false)
                viewModel.hideBubble()
            }

            else -> Unit
        }
    }
}
