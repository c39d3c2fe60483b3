/*
 * Lists reviewer age brackets, from 17 or under to 65 or over.
 */
package app.review2

enum class AgeRange{
    AGE_17_OR_UNDER,
    AGE_18_TO_24,
    AGE_25_TO_34,
    AGE_35_TO_44,
    AGE_45_TO_54,
    AGE_55_TO_64,
    AGE_65_OR_OVER;

    companion object
}
