/*
 * Holds one shared nullable instance, @Volatile so every thread sees the latest write.
 */
package balloon

class BalloonSingleton {

    internal companion object {

        @Volatile
        internal var instance: BalloonSingleton? = null
    }
}
