// Stand-in for the home screen's showcase ad service (an ad service is not rebuilt): it lets the code run and serves no ads.
package com.dorritor.ja.catalogue.screen.home

/** The home screen's showcase ads. */
class ShowcaseAdRepository {

    /** Refreshes the showcase ads; with no ad service there is nothing to fetch, so it completes at once. */
    fun updateShowcaseAds(): io.reactivex.Completable = io.reactivex.Completable.fromAction {}
}
