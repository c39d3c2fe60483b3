/*
 * Abstracts saving and reading one environment string; get may return null.
 */
package app.action

interface EnvironmentStore {
    fun setEnvironment(environment: String)
    fun get(): String?
}
