/*
 * Builds derived e_2 contexts whose type qualifiers are resolved from annotations. Each builder
 * keeps the a components and supplies an unsynchronized lazy. That lazy combines the qualifiers
 * held in this context's d with the given annotations through the qualifier resolver. Resolution
 * runs only when the qualifiers are first read, so the lazy must stay on one thread.
 */
package resolve.java

import annotations.Annotations
import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import descriptors.ContainingDeclaration
import qualifiers.TypeQualifiers
import structure.JavaTypeParameterOwner

internal fun e_2.resolveWithAnnotations(containingDeclaration: ContainingDeclaration,
                                        annotationsOwner: JavaTypeParameterOwner? = null): e_2 {
    // Qualifiers of the containing declaration are only computed on first use
    val typeQualifiers = lazy(LazyThreadSafetyMode.NONE) {
        val annotations = containingDeclaration.annotations
        (a as LogUtil).qualifierResolver.resolveQualifiers((d as Lazy<*>).value as TypeQualifiers, annotations)
    }
    return if (annotationsOwner != null) {
        // With an owner, a TypeParameterResolver over this context, the declaration and that owner
        // replaces the current resolver; without one, b is reused.
        e_2(a as LogUtil, TypeParameterResolver(this, containingDeclaration, annotationsOwner, 0), typeQualifiers)
    } else {
        e_2(a as LogUtil, b as TypeResolver, typeQualifiers)
    }
}

internal fun e_2.withAdditionalAnnotations(additionalAnnotations: Annotations): e_2 {
    // Empty annotations return this same context, so no new context or lazy is created.
    if (additionalAnnotations.isEmpty()) return this
    return e_2(a as LogUtil, b as TypeResolver, lazy(LazyThreadSafetyMode.NONE) {
        (a as LogUtil).qualifierResolver.resolveQualifiers((d as Lazy<*>).value as TypeQualifiers, additionalAnnotations)
    })
}
