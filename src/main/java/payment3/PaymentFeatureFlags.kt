/*
 * Defines four setting keys with their fallback values and passes the map once, during
 * construction, to remoteConfig.i.
 */
package payment3

/**
 * リモート設定のデフォルト値の定義
 */
class PaymentFeatureFlags(
    val remoteConfig: di.e_2
) {
    val dependencies: Map<String, Any> = mapOf(
        Pair("pay_maintenance_enabled", false),
        Pair("promotionCode", "UQPayTest"),
        Pair("uniqlopay_dpay_registration_enabled", true),
        Pair("uniqlopay_credit_card_registration_enabled", true),
    )
    init {
        this.remoteConfig.i(this.dependencies)
    }
}
