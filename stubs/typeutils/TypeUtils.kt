// Stand-in for kotlin-reflect's DFS and JvmTypeFactory, under the names that the R8-merged app.util.DebugLogger uses.
package typeutils

object Dfs {
    /** The nodes that a graph walk goes on to from [current]. */
    interface Neighbors {
        fun getNeighbors(current: Any?): Iterable<*>
    }
}

/** Makes the JVM types of a mapping (see extensions.Extensions.mapType). */
class TypeFactory private constructor() {
    companion object {
        @JvmField
        val INSTANCE = TypeFactory()
    }
}
