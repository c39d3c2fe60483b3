// Stand-in for kotlin-reflect's built-in types (KotlinBuiltIns, StandardNames), under the names that the R8-merged
// app.util.DebugLogger uses: only the members it calls.
package builtins

import descriptors.ClassDecl
import names.QualifiedName
import resolve.Descriptors
import types.TypeRef

/** The built-in classes of one module, looked up by name. */
interface BuiltInTypes {
    fun classByName(name: QualifiedName): ClassDecl

    companion object {
        private val PRIMITIVES = listOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double")
            .map { QualifiedName("kotlin.$it") }.toSet()

        /** Whether [type]'s class is the one named [name]. */
        fun isConstructedFrom(type: TypeRef, name: QualifiedName): Boolean {
            val classifier = type.typeConstructor.declarationDescriptor ?: return false
            return Descriptors.getFqName(classifier) == name
        }

        /** A non-null Boolean, Char or number type. */
        fun isPrimitive(type: TypeRef): Boolean {
            if (type.isMarkedNullable) return false
            val classifier = type.typeConstructor.declarationDescriptor ?: return false
            return Descriptors.getFqName(classifier) in PRIMITIVES
        }
    }
}

object WellKnownNames {
    object FqNames {
        /** The type of a function that returns no value. */
        @JvmField
        val noValue = QualifiedName("kotlin.Unit")
    }
}

/** kotlin-reflect's StandardNames under the name that resolve.java.LazyAnnotations uses. */
object BuiltinNames {
    object FqNames {
        /** The one Kotlin annotation that a Java element may also carry in its docs. */
        @JvmField
        val mappedAnnotation = QualifiedName("kotlin.Deprecated")
    }
}
