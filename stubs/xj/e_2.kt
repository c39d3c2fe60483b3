// skydoves' Balloon (com.skydoves.balloon) body-window dismiss listener under the obfuscated name `xj.e_2`: when the
// window goes away, the balloon is dismissed and the given OnBalloonDismissListener is told.
package xj

import android.widget.PopupWindow
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener

class e_2(private val balloon: Balloon, private val listener: OnBalloonDismissListener) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        balloon.dismiss()
        listener.onBalloonDismiss()
    }
}
