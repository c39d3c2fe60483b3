// Stand-in for kotlin-reflect's names (kotlin.reflect.jvm.internal.impl.name: Name, FqName, ClassId), under the names that
// the R8-merged app.util.DebugLogger and resolve.java.LazyAnnotations use.
package names

/** A simple name; a special one (like <init>) is no identifier. */
class Name(private val text: String) {
    val special: Boolean get() = text.startsWith("<")

    fun asString(): String = text

    override fun equals(other: Any?): Boolean = other is Name && other.text == text
    override fun hashCode(): Int = text.hashCode()
    override fun toString(): String = text
}

/** A dotted fully qualified name. */
class QualifiedName(private val text: String) {
    fun asString(): String = text

    override fun equals(other: Any?): Boolean = other is QualifiedName && other.text == text
    override fun hashCode(): Int = text.hashCode()
    override fun toString(): String = text
}

typealias FqName = QualifiedName

/** A class's id: its package and its (maybe nested) name, read back as one qualified name. */
class ClassIdRef(private val fqName: QualifiedName) {
    fun toQualifiedName(): QualifiedName = fqName

    /**
     * Equality here is by the dotted name alone; kotlin-reflect's ClassId keeps package and class
     * apart, so class C in package a.B differs there from a's nested B.C.
     */
    override fun equals(other: Any?): Boolean = other is ClassIdRef && other.fqName == fqName
    override fun hashCode(): Int = fqName.hashCode()
    override fun toString(): String = fqName.toString()
}
