// Stand-in for kotlin-reflect's implementation classes (KPropertyImpl, UtilKt.toJavaClass), under the names that the
// R8-merged app.util.DebugLogger uses: only the members it reads.
package reflectimpl

import descriptors.ClassDecl
import resolve.Descriptors
import java.lang.reflect.Field
import java.lang.reflect.Method

/** A property's getter or setter, with the Java method behind it if any. */
interface Accessor {
    val javaMethod: Method?
}

/** A property seen through reflection. */
interface PropertyImpl {
    val getter: Accessor
    /** The Java field that backs it, if any. */
    val javaField: Field?
}

object ClassMapping {
    /** The runtime class of [d], or null when this class loader has none of that name. */
    fun toJavaClass(d: ClassDecl): Class<*>? {
        // Built-ins such as kotlin.String are looked up by that name and give null, where
        // kotlin-reflect maps them to Java classes.
        var name = Descriptors.getFqName(d).asString()
        while (true) {
            try {
                return Class.forName(name, false, ClassMapping::class.java.classLoader)
            } catch (e: ClassNotFoundException) {
                // a nested class: try its binary name, one dot from the end at a time
                val dot = name.lastIndexOf('.')
                if (dot < 0) return null
                name = name.substring(0, dot) + "$" + name.substring(dot + 1)
                if (!name.contains('.')) return null
            }
        }
    }
}
