package tooltip

import com.skydoves.balloon.Balloon

/**
 * A tooltip's balloon, as its close button's click (a_2 kind 17) reads it: the close callback runs, then the balloon
 * is dismissed.
 */
class BalloonHolder(@JvmField val balloon: Balloon)
