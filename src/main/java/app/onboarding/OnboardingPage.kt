/*
 * Describes the four onboarding pages. Each page holds a description string, an animation resource
 * and its position, and optionally texts and colours for a top and a bottom button plus a
 * check-box flag. FIRST, SECOND and THIRD keep the defaults, an empty string and a transparent
 * colour. Only LAST sets button values and useCheckBox to true.
 */
package app.onboarding

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class OnboardingPage(
        @StringRes val desc: Int,
        @RawRes val animation: Int,
        val position: Int,
        @StringRes val buttonTopText: Int = R.string.lib_payment_empty,
        @ColorRes val buttonTopTextColor: Int = R.color.zxing_transparent,
        @ColorRes val buttonTopBackgroundColor: Int = R.color.zxing_transparent,
        @StringRes val buttonBottomText: Int = R.string.lib_payment_empty,
        @ColorRes val buttonBottomTextColor: Int = R.color.zxing_transparent,
        @ColorRes val buttonBottomBackgroundColor: Int = R.color.zxing_transparent,
        val useCheckBox: Boolean = false
) {
    FIRST(
            R.string.text_uqpay_onboarding_instruction01_with_newline,
            R.raw.lib_payment_onboarding_scene_1,
            0
    ),
    SECOND(
            R.string.text_uqpay_onboarding_instruction02_with_newline,
            R.raw.lib_payment_onboarding_scene_2,
            1
    ),
    THIRD(
            R.string.text_uqpay_onboarding_instruction03,
            R.raw.lib_payment_onboarding_scene_3,
            2
    ),
    LAST(
            R.string.text_uqpay_onboarding_instruction04_with_newline,
            R.raw.lib_payment_onboarding_scene_4,
            3,
            R.string.text_uqpay_terms_of_use,
            R.color.lib_payment_onboading_3_button_top_text_color,
            R.color.lib_payment_onboading_3_button_top_background_color,
            R.string.text_uqpay_start,
            R.color.lib_payment_onboading_3_button_bottom_text_color,
            R.color.lib_payment_onboading_3_button_bottom_background_color,
            true
    );

    fun isLastPage(): Boolean {
        return this == LAST
    }

    companion object {
        /**
         * The list order must match each page's position, because the fragment indexes it by pager
         * position; for example, index 3 yields LAST.
         */
        val allOnboardings = arrayOf(FIRST, SECOND, THIRD, LAST).toList()
    }
}
