// Kotlin's JVM class mapping (kotlin.jvm annotationClass / java) and kotlin.time's millisecond bound, under the names that
// the R8-merged app.util.DebugLogger uses.
package jvmutils

import kotlin.reflect.KClass

object JvmUtils {
    /** The largest number of milliseconds that a Duration holds (Long.MAX_VALUE / 2). */
    private const val MAX_MILLIS = Long.MAX_VALUE / 2

    fun annotationClass(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

    fun javaClass(klass: KClass<*>): Class<*> = klass.java

    /** [millis] held within what a Duration can count. */
    fun coerceMillis(millis: Long): Long = millis.coerceIn(-MAX_MILLIS, MAX_MILLIS)
}
