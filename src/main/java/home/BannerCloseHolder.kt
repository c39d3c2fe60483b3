package home

import com.skydoves.balloon.Balloon

/**
 * A banner tooltip's balloon, as its close button's click (a_2 kind 16) reads it: the close callback runs, then the
 * balloon is dismissed.
 */
class BannerCloseHolder(@JvmField val balloon: Balloon)
