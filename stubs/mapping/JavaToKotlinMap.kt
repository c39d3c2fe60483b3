// Stand-in for kotlin-reflect's JavaToKotlinClassMap, under the name that the R8-merged app.util.DebugLogger uses:
// the Java classes that Kotlin sees as its own built-ins, and each read-only collection's mutable twin.
package mapping

import names.ClassIdRef
import names.QualifiedName

object JavaToKotlinMap {
    /**
     * Only these classes map in this stub; kotlin-reflect's JavaToKotlinClassMap also maps
     * kotlin.jvm.functions.Function0 and up to the kotlin.Function types, which give null here.
     */
    private val javaToKotlin: Map<QualifiedName, QualifiedName> = listOf(
        "java.lang.Object" to "kotlin.Any", "java.lang.String" to "kotlin.String",
        "java.lang.CharSequence" to "kotlin.CharSequence", "java.lang.Throwable" to "kotlin.Throwable",
        "java.lang.Cloneable" to "kotlin.Cloneable", "java.lang.Number" to "kotlin.Number",
        "java.lang.Comparable" to "kotlin.Comparable", "java.lang.Enum" to "kotlin.Enum",
        "java.lang.annotation.Annotation" to "kotlin.Annotation", "java.lang.Boolean" to "kotlin.Boolean",
        "java.lang.Character" to "kotlin.Char", "java.lang.Byte" to "kotlin.Byte", "java.lang.Short" to "kotlin.Short",
        "java.lang.Integer" to "kotlin.Int", "java.lang.Long" to "kotlin.Long", "java.lang.Float" to "kotlin.Float",
        "java.lang.Double" to "kotlin.Double", "java.lang.Iterable" to "kotlin.collections.Iterable",
        "java.util.Iterator" to "kotlin.collections.Iterator", "java.util.Collection" to "kotlin.collections.Collection",
        "java.util.List" to "kotlin.collections.List", "java.util.Set" to "kotlin.collections.Set",
        "java.util.ListIterator" to "kotlin.collections.ListIterator", "java.util.Map" to "kotlin.collections.Map",
        "java.util.Map.Entry" to "kotlin.collections.Map.Entry"
    ).associate { QualifiedName(it.first) to QualifiedName(it.second) }

    /** Each read-only collection type with its mutable counterpart. */
    @JvmField
    val readOnlyToMutable: Map<QualifiedName, QualifiedName> = listOf(
        "Iterable", "Iterator", "Collection", "List", "Set", "ListIterator", "Map", "Map.Entry"
    ).associate { name ->
        val mutable = if (name == "Map.Entry") "MutableMap.MutableEntry" else "Mutable$name"
        QualifiedName("kotlin.collections.$name") to QualifiedName("kotlin.collections.$mutable")
    }

    /** The Kotlin built-in that the Java class [fqName] stands for, else null. */
    fun mapJavaToKotlin(fqName: QualifiedName): ClassIdRef? = javaToKotlin[fqName]?.let { ClassIdRef(it) }
}
