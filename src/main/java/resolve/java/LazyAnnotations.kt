/*
 * Maps a Java owner's annotations to annotation descriptors, computing each mapping only on first
 * use. A memoized function runs AnnotationMapping.mapAnnotation once per JavaAnnotation, and the
 * frozen flag goes to every call. Iteration and lookup both add the owner's own annotations to
 * whatever AnnotationMapping.findAnnotation finds for the owner.
 */
package resolve.java

import annotations.AnnotationDescriptor
import annotations.Annotations
import builtins.BuiltinNames
import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import mapping.AnnotationMapping
import names.FqName
import storage.MemoizedFunction
import structure.JavaAnnotation
import structure.JavaAnnotationOwner

internal class LazyAnnotations(
    private val c: e_2,
    private val annotationOwner: JavaAnnotationOwner,
    private val frozen: Boolean
) : Annotations {

    /**
     * Nullable memoization: a mapping that yields null is kept as null, and each annotation is
     * mapped at most once.
     */
    private val annotationDescriptor: MemoizedFunction<JavaAnnotation, AnnotationDescriptor> =
        (c.a as LogUtil).storage.createNullableMemoizedFunction { annotation: JavaAnnotation ->
            AnnotationMapping.mapAnnotation(c, annotation, frozen)
        }

    /**
     * The result depends on the owner's own annotation list and on whether its docs mark it deprecated.
     */
    override fun isEmpty(): Boolean {
        if (annotationOwner.annotations.isEmpty()) {
            // The owner is still queried, and a doc deprecation yields a mapped annotation
            return !annotationOwner.isDeprecatedInDocs()
        }
        return false
    }

    /**
     * The owner's mapped annotations come first, then one extra lookup for the mapped annotation
     * name, and filterNotNull drops nulls from either source.
     */
    override operator fun iterator(): Iterator<AnnotationDescriptor> =
        (annotationOwner.annotations.asSequence().map(annotationDescriptor) +
                AnnotationMapping.findAnnotation(BuiltinNames.FqNames.mappedAnnotation, annotationOwner, c))
            .filterNotNull().iterator()

    /**
     * The owner's own annotation wins; AnnotationMapping is asked only when the owner lacks fqName
     * or its annotation maps to null.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        annotationOwner.findAnnotation(fqName)?.let(annotationDescriptor::invoke)
            ?: AnnotationMapping.findAnnotation(fqName, annotationOwner, c)

}
