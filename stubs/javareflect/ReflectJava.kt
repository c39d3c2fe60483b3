// Stand-in for kotlin-reflect's runtime Java structure (ReflectJavaAnnotation, ReflectClassUtil.classId), under the names
// that the R8-merged app.util.DebugLogger uses.
package javareflect

import names.ClassIdRef
import names.QualifiedName
import structure.JavaAnnotation

/** A runtime annotation seen as a Java structure annotation. */
class ReflectAnnotation(val annotation: Annotation) : JavaAnnotation {
    override fun equals(other: Any?): Boolean = other is ReflectAnnotation && other.annotation == annotation
    override fun hashCode(): Int = annotation.hashCode()
    override fun toString(): String = javaClass.name + ": " + annotation
}

/**
 * Unlike kotlin-reflect, a '$' in a top-level or local class name also becomes a dot, as if the
 * class were nested.
 */
object ReflectClassIds {
    /** The id of a runtime class: nested classes are named through their outer class, with dots. */
    fun classId(klass: Class<*>): ClassIdRef = ClassIdRef(QualifiedName(klass.name.replace('$', '.')))
}
