// Stand-in for kotlin-reflect's SignatureBuildingComponents.signature, under the name that app.util.DebugLogger uses.
package signatures

import descriptors.ClassDecl
import resolve.Descriptors

/**
 * Nested class names get '/', not '$'.
 */
object Signatures {
    /** "<internal class name>.<jvm descriptor>", e.g. "kotlin/collections/List.size()I". */
    fun signature(clazz: ClassDecl, jvmDescriptor: String): String =
        Descriptors.getFqName(clazz).asString().replace('.', '/') + "." + jvmDescriptor
}
