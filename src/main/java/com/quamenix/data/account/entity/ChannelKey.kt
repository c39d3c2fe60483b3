/*
 * Channel keys that Gson reads and writes only by their serialized names, plus lookups that choose
 * a key. Callers build a brand:region string with getKeyOfChannelKey and pass it to
 * getLoginChannelKey or getNotLoginChannelKey, which read separate maps. EU keys are found by the
 * bare region code through isEUChannelKey. Each lookup returns null for an unknown key.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

enum class ChannelKey {
    @SerializedName("gds-jp") GDS_JP,
    @SerializedName("uqdw-us") UQDW_US,
    @SerializedName("uqlk-kr") UQLK_KR,

    /**
     * JSON must carry plec-jp here, because Gson does not accept the constant name PLST.
     */
    @SerializedName("plec-jp") PLST,

    @SerializedName("uqapp-jp") UQAPP_JP,
    @SerializedName("uqapp-us") UQAPP_US,
    @SerializedName("uqapp-kr") UQAPP_KR,
    @SerializedName("plapp-jp") PLAPP_JP,
    @SerializedName("guapp-jp") GUAPP_JP,

    @SerializedName("uqec-it") UQEC_IT,
    /**
     * Serialized as uqec-gb, but the EU map reaches it through the region code uk.
     */
    @SerializedName("uqec-gb") UQEC_UK,
    @SerializedName("uqec-fr") UQEC_FR,
    @SerializedName("uqec-de") UQEC_DE,
    @SerializedName("uqec-es") UQEC_ES,
    @SerializedName("uqec-dk") UQEC_DK,
    @SerializedName("uqec-se") UQEC_SE,
    @SerializedName("uqec-be") UQEC_BE,
    @SerializedName("uqec-nl") UQEC_NL,
    @SerializedName("uqec-at") UQEC_AT,
    @SerializedName("uqec-fi") UQEC_FI,
    @SerializedName("uqec-gr") UQEC_GR,
    @SerializedName("uqec-ie") UQEC_IE,
    @SerializedName("uqec-lu") UQEC_LU,
    @SerializedName("uqec-pl") UQEC_PL,
    @SerializedName("uqec-pt") UQEC_PT,
    @SerializedName("uqec-si") UQEC_SI,
    @SerializedName("uqec-sk") UQEC_SK,
    @SerializedName("uqec-lt") UQEC_LT,
    @SerializedName("uqec-lv") UQEC_LV,
    @SerializedName("uqec-ee") UQEC_EE,
    @SerializedName("uqec-cz") UQEC_CZ,
    @SerializedName("uqec-hu") UQEC_HU,
    @SerializedName("uqec-ro") UQEC_RO,
    @SerializedName("uqec-bg") UQEC_BG,
    @SerializedName("uqec-hr") UQEC_HR;

    companion object {
        /**
         * Only three brand:region strings resolve here; for example, pl:jp gives PLST.
         */
        private var loginChannelKeys: Map<String, ChannelKey> = mapOf(
                "uq:jp" to GDS_JP,
                "pl:jp" to PLST,
                "uq:us" to UQDW_US
        )

        /**
         * Uses the same strings as the login map but yields other constants, so uq:jp gives
         * UQAPP_JP here and GDS_JP there.
         */
        private var notLoginChannelKeys: Map<String, ChannelKey> = mapOf(
                "uq:jp" to UQAPP_JP,
                "pl:jp" to PLAPP_JP,
                "uq:us" to UQAPP_US
        )

        /**
         * Keyed by region code alone, not by brand:region; for example, de gives UQEC_DE.
         */
        private var euChannelKeys: Map<String, ChannelKey> = mapOf(
                "uk" to UQEC_UK,
                "fr" to UQEC_FR,
                "de" to UQEC_DE,
                "es" to UQEC_ES,
                "it" to UQEC_IT,
                "dk" to UQEC_DK,
                "se" to UQEC_SE,
                "be" to UQEC_BE,
                "nl" to UQEC_NL,
                "at" to UQEC_AT,
                "fi" to UQEC_FI,
                "gr" to UQEC_GR,
                "ie" to UQEC_IE,
                "lu" to UQEC_LU,
                "pl" to UQEC_PL,
                "pt" to UQEC_PT,
                "si" to UQEC_SI,
                "sk" to UQEC_SK,
                "lt" to UQEC_LT,
                "lv" to UQEC_LV,
                "ee" to UQEC_EE,
                "cz" to UQEC_CZ,
                "hu" to UQEC_HU,
                "ro" to UQEC_RO,
                "bg" to UQEC_BG,
                "hr" to UQEC_HR
        )

        /**
         * Joins the two values as given, with no change of case, so uq and jp give uq:jp, while UQ
         * and JP give UQ:JP, which misses every map.
         */
        fun getKeyOfChannelKey(brand: String, region: String): String {
            return "$brand:$region" // brand:region
        }

        fun getLoginChannelKey(key: String): ChannelKey? {
            return this.loginChannelKeys[key]
        }

        fun getNotLoginChannelKey(key: String): ChannelKey? {
            return this.notLoginChannelKeys[key]
        }

        /**
         * Returns the matched constant or null, not a Boolean.
         */
        fun isEUChannelKey(region: String): ChannelKey? {
            return this.euChannelKeys[region]
        }
    }
}
