/*
 * Holds the default environment key.
 */
package envconfig

/**
 * The environments the app can be pointed at, as the environment store keeps them
 * (1: stgcanary, 2: prd, 3: prdcanary, 4: stg).
 */
object Environments {
    /** What a first start stores when no environment is chosen yet: production. */
    object Default {
        /**
         * Kept as a string, the form in which the store keeps environments.
         */
        const val ENVIRONMENT = "2"
    }
}
