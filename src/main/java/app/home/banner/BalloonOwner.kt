/*
 * Pairs a balloon with the fragment that acts as its lifecycle owner.
 */
package app.home.banner

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

internal class BalloonOwner(fragment: Fragment, balloon: Balloon) {
    val lifecycleOwner: LifecycleOwner = fragment
    val balloon: Balloon = balloon

}
