/*
 * Lazy Balloon holder for a fragment. The first read of value builds a Balloon from a factory
 * class created by reflection and caches it, and later reads return the cached instance.
 * isInitialized and toString check the cache without creating a balloon.
 */
package balloon.lazy

import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import java.io.Serializable
import kotlin.reflect.KClass

class LazyBalloon<T : Balloon.b_2>(
    fragment: Fragment,
    factory: KClass<T>
) : Lazy<Balloon>, Serializable {

    private val thisRef: Fragment = fragment
    private val factory: KClass<T> = factory
    private var balloon: Balloon? = null

    override val value: Balloon
        get() {
            return (balloon ?: initializeAndApplyChanges()).also { balloon = it }
        }

    private fun initializeAndApplyChanges(): Balloon {
        // Fails with IllegalArgumentException when the fragment has no context, for example before
        // it is attached.
        if (thisRef.context == null) {
            throw IllegalArgumentException("Balloon can not be initialized. The passed fragment's context is null.")
        }
        // The factory class must have a public no-argument constructor, or newInstance throws.
        val balloonFactory = factory.java.newInstance()
        if (thisRef.T != null) {
            thisRef.R1()
        }
        return balloonFactory.a(thisRef.requireActivity())
    }

    override fun isInitialized(): Boolean = balloon != null

    override fun toString(): String =
        if (balloon != null) value.toString() else "Lazy value not initialized yet."
}
