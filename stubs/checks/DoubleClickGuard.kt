// Stand-in: dagger's generated-code null check (dagger.internal.Preconditions.checkNotNull) under the name the consent components use; hands on to it.
package checks

object DoubleClickGuard {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = dagger.internal.Preconditions.checkNotNull(value)!!
}
