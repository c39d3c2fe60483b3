/*
 * The supported countries by lowercase two-letter code, each with the euMinorCountry flag, plus
 * NOT_SET for no choice. findByCode is the only lookup and never returns null, so callers need no
 * null check.
 */
package app.settings

/**
 * euMinorCountry defaults to false. Only the entries given an explicit true set it.
 */
enum class CountryCode(val code: String, val euMinorCountry: Boolean = false) {
    JP("jp"),
    US("us"),
    KR("kr"),
    /**
     * The code is "uk", not "gb", so stored values and lookups must use "uk".
     */
    UNITED_KINGDOM("uk"),
    FRANCE("fr"),
    GERMANY("de"),
    SPAIN("es"),
    ITALY("it"),
    DENMARK("dk"),
    SWEDEN("se"),
    BELGIUM("be"),
    NETHERLANDS("nl"),
    AUSTRIA("at", true),
    FINLAND("fi", true),
    GREECE("gr", true),
    IRELAND("ie", true),
    LUXEMBOURG("lu", true),
    POLAND("pl", true),
    PORTUGAL("pt", true),
    SLOVENIA("si", true),
    SLOVAKIA("sk", true),
    LITHUANIA("lt", true),
    LATVIA("lv", true),
    ESTONIA("ee", true),
    CZECH_REPUBLIC("cz", true),
    HUNGARY("hu", true),
    ROMANIA("ro", true),
    BULGARIA("bg", true),
    CROATIA("hr", true),
    /**
     * Its code is the sentinel that Endpoint.region treats as "no region chosen".
     */
    NOT_SET("not_set");

    /**
     * findByCode scans the entries and compares exact strings, so "JP" in capitals finds nothing
     * and gives NOT_SET, as does a null code.
     */
    companion object {
        /** The code stored until a country is chosen. */
        @JvmField
        val DEFAULT = NOT_SET

        /** The country with the given code, or [NOT_SET] when there is none. */
        @JvmStatic
        fun findByCode(code: String?): CountryCode = values().find { it.code == code } ?: NOT_SET
    }
}
