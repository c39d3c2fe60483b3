/*
 * Contract for turning integer indices into class names, a local-class flag and strings.
 */
package metadata.binary

interface NameResolver {

    fun getQualifiedClassName(index: Int): String

    fun isLocalClassName(index: Int): Boolean

    fun getString(index: Int): String
}
