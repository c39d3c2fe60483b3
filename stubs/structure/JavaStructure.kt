// Stand-in for kotlin-reflect's Java structure model (kotlin.reflect.jvm.internal.impl.load.java.structure), under the
// names that resolve.java.LazyAnnotations and app.util.DebugLogger use: only the members they call.
package structure

import names.FqName

/** An annotation on a Java element. */
interface JavaAnnotation

/** A Java element that carries annotations. */
interface JavaAnnotationOwner {
    val annotations: Collection<JavaAnnotation>

    fun findAnnotation(fqName: FqName): JavaAnnotation?

    /** Deprecated by a Javadoc @deprecated tag rather than an annotation. */
    fun isDeprecatedInDocs(): Boolean
}
