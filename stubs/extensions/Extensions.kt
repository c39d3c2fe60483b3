// kotlin-reflect's javaField / javaMethod, kotlin.math's roundToInt and kotlin-reflect's type mapping (mapType), under the
// names that the R8-merged app.util.DebugLogger uses, on the stand-ins in stubs/reflectimpl and stubs/types.
package extensions

import descriptors.ClassDecl
import jvmtypes.JvmTypeRef
import jvmtypes.MappingMode
import reflectimpl.Accessor
import reflectimpl.PropertyImpl
import resolve.Descriptors
import typeutils.TypeFactory
import types.TypeRef
import kotlin.math.roundToInt

object Extensions {
    private val PRIMITIVE_DESCRIPTORS = mapOf(
        "kotlin.Boolean" to "Z", "kotlin.Char" to "C", "kotlin.Byte" to "B", "kotlin.Short" to "S",
        "kotlin.Int" to "I", "kotlin.Float" to "F", "kotlin.Long" to "J", "kotlin.Double" to "D", "kotlin.Unit" to "V"
    )
    private val CLASS_NAMES = mapOf(
        "kotlin.Any" to "java/lang/Object", "kotlin.String" to "java/lang/String",
        "kotlin.CharSequence" to "java/lang/CharSequence", "kotlin.Throwable" to "java/lang/Throwable",
        "kotlin.Number" to "java/lang/Number", "kotlin.collections.List" to "java/util/List",
        "kotlin.collections.Set" to "java/util/Set", "kotlin.collections.Map" to "java/util/Map",
        "kotlin.collections.Collection" to "java/util/Collection", "kotlin.collections.Iterable" to "java/lang/Iterable"
    )

    fun javaField(property: PropertyImpl): java.lang.reflect.Field? = property.javaField

    fun javaMethod(accessor: Accessor): java.lang.reflect.Method? = accessor.javaMethod

    fun roundToInt(value: Double): Int = value.roundToInt()

    /** The JVM type of [type]: a primitive where a non-null primitive maps to one, else its class. */
    fun mapType(type: TypeRef, mode: MappingMode, factory: TypeFactory): Any {
        // Ignores mode and factory.
        val classifier = type.typeConstructor.declarationDescriptor as? ClassDecl
            ?: return JvmTypeRef("Ljava/lang/Object;")
        val fqName = Descriptors.getFqName(classifier).asString()
        if (!type.isMarkedNullable) PRIMITIVE_DESCRIPTORS[fqName]?.let { return JvmTypeRef(it) }
        // A nullable kotlin.Int gives Lkotlin/Int; here, where kotlin-reflect gives
        // Ljava/lang/Integer;, and Array keeps its Kotlin name instead of an array descriptor.
        val internal = CLASS_NAMES[fqName] ?: fqName.replace('.', '/')
        return JvmTypeRef("L$internal;")
    }
}
