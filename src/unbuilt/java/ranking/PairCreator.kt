/*
 * Returns the banner and ranking event as a Pair in argument order; as an object, one shared
 * instance serves every caller.
 */
package ranking

import app.common.RankingEvent
import app.productlist.QuaroVexBannerData as QuaroVexBanner

/**
 * Создаёт пару из двух значений.
 */
object PairCreator : (QuaroVexBanner, RankingEvent) -> Pair<QuaroVexBanner, RankingEvent> {
    override fun invoke(
       first: QuaroVexBanner,
       second: RankingEvent
    ): Pair<QuaroVexBanner, RankingEvent> = Pair(first,second)
}
