// skydoves' Balloon (com.skydoves.balloon) body-window dismiss listener under the renamed package `balloon`:
// when the window goes away, the balloon is dismissed and the given action runs.
package balloon

import android.widget.PopupWindow
import com.skydoves.balloon.Balloon

internal class DismissListener(private val balloon: Balloon, private val action: VoidAction) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        balloon.dismiss()
        action.execute()
    }
}
