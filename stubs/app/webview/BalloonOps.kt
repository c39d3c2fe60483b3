// skydoves' Balloon (com.skydoves.balloon.Balloon) members under their obfuscated names, as the web screens call
// them: `j` is dismiss(), `l` the lifecycle's onDestroy(owner).
package app.webview

import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

/** dismiss() */
fun Balloon.j() = dismiss()

/** onDestroy(owner) */
fun Balloon.l(owner: LifecycleOwner) = onDestroy(owner)
