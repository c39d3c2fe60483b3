/*
 * Maps a Query to a Lookup.Result through its single create method.
 */
package routing

import lookup.Lookup
import queries.Query

interface RouteFactory {
    fun create(request: Query): Lookup.Result
}
