// The SAM wrapper of skydoves' Balloon (com.skydoves.balloon) that turns a block into an OnBalloonDismissListener, under the obfuscated name `xj.n_2`.
package xj

import com.skydoves.balloon.OnBalloonDismissListener

class n_2(private val block: () -> Unit) : OnBalloonDismissListener {
    override fun onBalloonDismiss() {
        block()
    }
}
