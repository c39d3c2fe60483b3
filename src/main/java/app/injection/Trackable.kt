package app.injection

/** Screens whose views are reported to analytics. */
interface Trackable {

    /**
     * When false, fragment pauses are not reported through this interface.
     */
    fun isTrackingEnabled(): Boolean

    fun pauseTracking()

    fun resumeTracking()
}
