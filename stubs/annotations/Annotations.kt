// Stand-in for kotlin-reflect's annotation descriptors (kotlin.reflect.jvm.internal.impl.descriptors.annotations), under
// the names that resolve.java.LazyAnnotations uses: an annotation is known by its class's name.
package annotations

import names.FqName

interface AnnotationDescriptor {
    val fqName: FqName
}

/** An annotation known by [fqName] alone. */
class NamedAnnotation(override val fqName: FqName) : AnnotationDescriptor {
    override fun equals(other: Any?): Boolean = other is NamedAnnotation && other.fqName == fqName
    override fun hashCode(): Int = fqName.hashCode()
    override fun toString(): String = "@$fqName"
}

/** The annotations of one declaration. */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor?
}
