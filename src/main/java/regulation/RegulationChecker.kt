package regulation

import com.skydoves.balloon.Balloon

/**
 * The regulation tooltip's balloon, as its close button's click (a_2's default kind) reads it: the close callback
 * runs, then the balloon is dismissed.
 */
class RegulationChecker(@JvmField val balloon: Balloon)
