// Stand-in for kotlin-reflect's descriptor helpers (DescriptorUtils, InlineClassesUtils), under the names that the R8-merged
// app.util.DebugLogger uses: only the functions it calls, worked out on the descriptor stand-ins in stubs/descriptors.
package resolve

import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.Declaration
import descriptors.VariableDecl
import names.QualifiedName
import types.TypeRef

object Descriptors {
    /** The dotted names of [d] and the declarations that hold it, outermost first. */
    fun getFqName(d: Declaration): QualifiedName {
        val parts = ArrayList<String>()
        var current: Declaration? = d
        while (current != null) {
            parts.add(current.name.asString())
            current = current.containingDeclaration
        }
        return QualifiedName(parts.asReversed().filter { it.isNotEmpty() && !it.startsWith("<") }.joinToString("."))
    }

    /** Declared inside a function or property body. */
    fun isLocal(d: Declaration): Boolean {
        var current = d.containingDeclaration
        while (current != null) {
            if (current is CallableDecl) return true
            current = current.containingDeclaration
        }
        return false
    }
}

object InlineClasses {
    fun isInlineClass(d: Declaration): Boolean = d is ClassDecl && d.isInline

    fun isInlineClassType(type: TypeRef): Boolean =
        type.typeConstructor.declarationDescriptor?.let { isInlineClass(it) } == true

    /** The inline class type's underlying type, else null. */
    fun underlyingType(type: TypeRef): TypeRef? =
        (type.typeConstructor.declarationDescriptor as? ClassDecl)?.takeIf { it.isInline }?.underlyingType

    /** A member of an inline class, whose JVM signature takes the underlying value. */
    fun hasInlineSignature(d: CallableDecl): Boolean = (d.containingDeclaration as? ClassDecl)?.isInline == true

    /** The one property of an inline class. */
    fun isUnderlyingProperty(d: VariableDecl): Boolean {
        val owner = d.containingDeclaration as? ClassDecl ?: return false
        return owner.isInline && owner.underlyingPropertyName == d.name
    }
}
