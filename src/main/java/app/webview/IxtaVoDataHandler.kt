/*
 * Takes the business model and user setting for one page and decides whether the IxtaVo icon and
 * its bubble appear. It first stores the chat URL in the view model, then derives the icon and
 * bubble conditions, the timings and the bubble text. When the icon applies, the Base64 icon is
 * decoded and loaded into the button with Glide; the load listener gets a ShowIqTooltipTask to run
 * and a HideIxtaVoAction as fallback. When it does not apply, the pending balloon is cleared.
 */
package app.webview

import android.net.Uri
import android.util.Base64
import app.iq.LanleRioBusinessModel
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.GlideRequests
import com.dorritor.ja.catalogue.ext.IconLoadListener as ImageLoadListener
import timber.log.Timber

class IxtaVoDataHandler(
    private val fragment: WebFragment,
    private val pageUrl: String
) : (Pair<LanleRioBusinessModel, IxtaVoSetting>) -> Unit {
    override fun invoke(pair: Pair<LanleRioBusinessModel, IxtaVoSetting>) {
        val (lanleRioBusinessModel, ixtaVoSetting) = pair
        // Set before any checks, so it changes even when nothing is shown; the page URL is fully
        // escaped, so a page of /en/top?x=1 becomes pageInfo=%2Fen%2Ftop%3Fx%3D1.
        fragment.webViewModel.inputValue =
            "${fragment.featureFlags.ixtaVoUrl()}?pageInfo=${Uri.encode(pageUrl)}&appType=native_app"
        val ixtaVoFloatingActionButton = fragment.binding.ixtaVoLayout.ixtaVoButton
        val iconBlob = lanleRioBusinessModel.icon.iconImage

        // user trigger Icon with the following conditions:
        // - Icon enable
        // - Icon img (Blob image) is available to show in the page
        // - User setting is show tooltip and icon OR show icon only
        val triggerIcon =
            lanleRioBusinessModel.icon.show &&
                    !iconBlob.isNullOrEmpty() &&
                    (ixtaVoSetting == IxtaVoSetting.SHOW_ICON_AND_MESSAGE || ixtaVoSetting == IxtaVoSetting.SHOW_ICON_ONLY)

        // user trigger Bubble with the following conditions:
        // - Bubble enable
        // - Icon trigger conditions
        // - User setting is show tooltip and icon
        val triggerBubble =
            lanleRioBusinessModel.bubble.show &&
                    triggerIcon &&
                    ixtaVoSetting == IxtaVoSetting.SHOW_ICON_AND_MESSAGE &&
                    fragment.webViewModel.iqUseCase.hasSpeechAttemptsLeft()

        // The three timings are widened to Long because ShowIqTooltipTask takes its durations and
        // delays as Long.
        val displayDuration = lanleRioBusinessModel.bubble.timeToHideBubble.toLong()
        val tooltipShowDelay = lanleRioBusinessModel.bubble.timeToShowBubble.toLong()
        val iconShowDelay = lanleRioBusinessModel.icon.timeToShowIcon.toLong()
        // Only a null or empty bubble text falls back to the default wording resource;
        // whitespace-only text is kept.
        val tooltipText =
            lanleRioBusinessModel.bubble.bubbleText?.takeIf { it.isNotEmpty() }
                ?: fragment.getString(R.string.text_app_iq_chat_default_wording)

        // Timber.tag applies to the next log call only, which is why it comes directly before
        // Timber.d.
        Timber.tag("BaseWebFragment-fetchIqDataByPage")
        Timber.d(
            "\npage: $pageUrl; canShowIcon: $triggerIcon; canShowTooltip: $triggerBubble; " +
                    "\ndisplay dur: $displayDuration; tooltip show delay: $tooltipShowDelay;" +
                    "\nicon show delay: $iconShowDelay tooltip text: $tooltipText"
        )
        if (triggerIcon) {
            // The non-null assertion holds because triggerIcon already requires a non-empty blob.
            val iconData = iconBlob!!
            val showTooltipAction = ShowIqTooltipTask(
                fragment,
                triggerBubble,
                tooltipText,
                displayDuration,
                tooltipShowDelay,
                iconShowDelay
            )
            val showFallbackDrawableAction = HideIxtaVoAction(fragment)
            runCatching {
                // Only the text after the last comma is decoded, so a data-URI prefix like
                // data:image/png;base64,XYZ leaves XYZ, and a string with no comma is decoded
                // whole; invalid Base64 throws and lands in onFailure.
                Base64.decode(iconData.trim().split(",").last(), Base64.DEFAULT)
            }.onSuccess { bytes ->
                val iconSize = dpToPx(54).toInt()
                (Glide.with(ixtaVoFloatingActionButton) as GlideRequests)
                    .asBitmap()
                    .load(bytes)
                    .override(iconSize, iconSize)
                    .circleCrop()
                    .listener(
                        ImageLoadListener(
                            showFallbackDrawableAction,
                            ixtaVoFloatingActionButton,
                            showTooltipAction
                        )
                    )
                    .into(ixtaVoFloatingActionButton)
            }.onFailure {
                // A decode failure takes the same fallback as a failed image load, clearing the
                // pending balloon.
                Timber.e(it)
                showFallbackDrawableAction()
            }
        } else {
            // Icon not allowed for this page, so any balloon left from earlier is removed.
            fragment.clearPendingBalloon()
        }
    }
}
