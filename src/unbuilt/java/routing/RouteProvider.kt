/*
 * A ModelElement that can also hand out its RouteTable.
 */
package routing

import model.ModelElement
import tables.RouteTable

interface RouteProvider : ModelElement {
    fun getRouteTable(): RouteTable
}
