/*
 * Supplies one integer count to whatever code holds the provider.
 */
package app.models

interface CountProvider {
    fun getCount(): Int
}
