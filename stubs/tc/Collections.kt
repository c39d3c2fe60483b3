// Kotlin's kotlin.collections.CollectionsKt under the obfuscated name tc.a_2: V0 = listOf(element).
package tc

object a_2 {
    @JvmStatic
    fun <T> V0(element: T): List<T> = listOf(element)
}
