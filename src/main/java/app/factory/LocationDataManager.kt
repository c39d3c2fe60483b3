package app.factory

import dr.l_2

interface LocationDataManager {

    /**
     * Emits pairs ordered latitude first, then longitude.
     */
    fun observeLocation(): l_2<Pair<Double, Double>>
}
