/*
 * A global slot for the EnvironmentStore.
 */
package environment

import app.action.EnvironmentStore

/** Holds the app's environment store once the DI root has built it. */
object EnvironmentHolder {
    /**
     * It must be assigned before any read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: EnvironmentStore
}
