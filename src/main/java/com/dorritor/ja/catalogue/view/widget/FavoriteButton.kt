/*
 * Lottie heart that shows its last frame when favorite and its first frame when not favorite or
 * when disabled. It can also play its animation after attaching to a window. The favorite setter,
 * setEnabled and setComposition all call updateFrame, so the frame shown follows the latest state.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.dorritor.ja.catalogue.R
import app.oblanex.StringUtils

class FavoriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LottieAnimationView(context, attrs, 0) {

    private var enabledState = true

    companion object {
        private const val FRAME_START = 0

    }

    var favorite: Boolean = false
        set(value) {
            field = value
            updateFrame()
        }

    /**
     * Declared before init, so the value read there is not overwritten by this initializer.
     */
    private var animateOnAttach: Boolean = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FavoriteButton, 0, 0)
         try {
             // Attribute index 1 sets favorite; index 0 turns on the animation on attach.
             favorite = typedArray.getBoolean(1, false)
             animateOnAttach = typedArray.getBoolean(0, false)
             typedArray.recycle()
         } catch (ex: Exception) {
         }
    }

    private fun updateFrame() {
        if (!enabledState) {
            setFrame(FRAME_START)
        } else if(favorite) {
            // maxFrame depends on the loaded composition, which is why setComposition applies the
            // frame again.
            setFrame(maxFrame.toInt())  
        } else {
            setFrame(FRAME_START)  
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animateOnAttach) {
            // The delay in milliseconds is the pixel value of 16 dp, so it changes with screen
            // density. The outer post lets the current message finish before the delay is
            // scheduled.
            val startDelay = StringUtils.dpToPx(16)
            post {
                postDelayed({
                    playAnimation()
                }, startDelay.toLong())
            }

        }
    }

    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        updateFrame()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledState = enabled
        updateFrame()
    }
}
