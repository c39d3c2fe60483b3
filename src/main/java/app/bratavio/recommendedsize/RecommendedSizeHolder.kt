/*
 * Keeps a RecommendedSizeCallback; the nested callback interface declares no methods.
 */
package app.bratavio.recommendedsize

import app.response.SchedulerProvider

class RecommendedSizeHolder(
        private val callback: RecommendedSizeCallback,
        schedulerProvider: SchedulerProvider
) {

    interface RecommendedSizeCallback

}
