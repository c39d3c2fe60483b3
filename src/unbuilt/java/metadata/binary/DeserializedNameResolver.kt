/*
 * Resolves indices in a qualified-name table into names, looking up each record's short name in a
 * string table. Every record points to its parent, and collectNames follows that chain until it
 * reaches -1, building the package and class parts root first. The public methods then format or
 * inspect that result.
 */
package metadata.binary

import proto.Destination
import proto.StringTable
import java.util.LinkedList

class DeserializedNameResolver(
    private val strings: StringTable,
    private val records: Destination,
) : NameResolver {

    /**
     * Packages join with slashes and classes with dots. Records Inner and Outer (classes) followed
     * by b and a (packages) give a/b/Outer.Inner; with no package records the result is
     * Outer.Inner.
     */
    override fun getQualifiedClassName(index: Int): String {
        val names = collectNames(index)
        val packageNames = names.first
        val className = names.second.joinToString(".")
        return if (packageNames.isEmpty()) className else packageNames.joinToString("/") + "/" + className
    }

    override fun isLocalClassName(index: Int) = collectNames(index).third

    override fun getString(index: Int): String {
        return strings.getString(index)
    }

    // Walks the parent chain of a record, collecting package and class name parts
    private fun collectNames(index: Int): Triple<List<String>, List<String>, Boolean> {
        var localIndex = index
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocalClassName = false

        while (localIndex != -1) {
            val record = records.getQualifiedName(localIndex)

            var string = strings.getString(record.shortName)
            // A record with no kind throws here. Other kinds add no name part, but the walk still
            // moves on to the parent.
            when (record.kind!!) {
                Destination.QualifiedName.Kind.CLASS -> {
                    classNames.addFirst(string)
                }
                Destination.QualifiedName.Kind.PACKAGE -> {
                    packageNames.addFirst(string)
                }
                Destination.QualifiedName.Kind.LOCAL -> {
                    isLocalClassName = true
                    classNames.addFirst(string)
                }
                else -> {
                }
            }

            localIndex = record.parentQualifiedName
        }

        return Triple(packageNames, classNames, isLocalClassName)
    }
}
