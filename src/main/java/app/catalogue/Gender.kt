package app.catalogue

/**
 * The shopper groups a store carries and the rankings are split by (store lists, ranking tabs).
 */
enum class Gender {
    WOMEN,
    MEN,
    KIDS,
    BABY
}
