/*
 * A navigation target with no property data that carries a fixed recommendation key.
 */
package app.cms.model

class GenderRecommendationDestination : NavigationData(null) {
    val recommendationKey: String = "gender3_rr"
}
