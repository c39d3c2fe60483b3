// Stand-in for kotlin-reflect's type model (kotlin.reflect.jvm.internal.impl.types) and kotlin.time's unit conversion,
// under the names that the R8-merged app.util.DebugLogger uses: only the members it reads.
package types

import descriptors.ClassifierDecl
import time.DurationScale

interface TypeConstructor {
    val declarationDescriptor: ClassifierDecl?
    val supertypes: Collection<TypeRef>
}

interface TypeRef {
    val typeConstructor: TypeConstructor
    val isMarkedNullable: Boolean
    /** The type with any wrapper (a lazily computed type) taken off. */
    fun unwrap(): TypeRef
}

/** The type of a dynamic (JavaScript) value. */
interface DynamicTypeRef : TypeRef

/** A type that stands for another, computed later. */
interface WrappedTypeRef : TypeRef {
    val delegate: TypeRef
}

object TypeChecks {
    fun isNullable(type: TypeRef): Boolean = type.isMarkedNullable
}

object ScaleConversions {
    /** [value] in [source] units, in [target] units (truncated, saturating as TimeUnit does). */
    fun convert(value: Long, source: DurationScale, target: DurationScale): Long =
        target.timeUnit.convert(value, source.timeUnit)
}
