// Stand-in for kotlin-reflect's JavaAnnotationMapper, under the name that resolve.java.LazyAnnotations uses: a Java
// annotation maps to a descriptor of its class's name; the Java annotations that Kotlin has its own names for are found
// under those names.
package mapping

import annotations.AnnotationDescriptor
import annotations.NamedAnnotation
import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import javareflect.ReflectAnnotation
import names.FqName
import structure.JavaAnnotation
import structure.JavaAnnotationOwner

object AnnotationMapping {
    private val DEPRECATED = FqName("kotlin.Deprecated")
    private val KOTLIN_TO_JAVA = mapOf(
        DEPRECATED to FqName("java.lang.Deprecated"),
        FqName("kotlin.annotation.Target") to FqName("java.lang.annotation.Target"),
        FqName("kotlin.annotation.Retention") to FqName("java.lang.annotation.Retention"),
        FqName("kotlin.annotation.MustBeDocumented") to FqName("java.lang.annotation.Documented")
    )

    /** The descriptor of [annotation], or null when it is of no known kind. */
    fun mapAnnotation(c: e_2, annotation: JavaAnnotation, frozen: Boolean): AnnotationDescriptor? = when (annotation) {
        is ReflectAnnotation -> NamedAnnotation(FqName(annotation.annotation.annotationClass.java.name.replace('$', '.')))
        else -> null
    }

    /** The Kotlin annotation [kotlinName] as [owner] carries it in its Java form (or, for Deprecated, in its docs). */
    fun findAnnotation(kotlinName: FqName, owner: JavaAnnotationOwner, c: e_2): AnnotationDescriptor? {
        val javaName = KOTLIN_TO_JAVA[kotlinName] ?: return null
        // Only the Kotlin name comes back here; kotlin-reflect's mapper builds the descriptor from
        // the Java annotation it found, so Target and Retention keep their arguments there.
        if (owner.findAnnotation(javaName) != null) return NamedAnnotation(kotlinName)
        if (kotlinName == DEPRECATED && owner.isDeprecatedInDocs()) return NamedAnnotation(kotlinName)
        return null
    }
}
