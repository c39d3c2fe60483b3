/*
 * Defines name-based lookup of a class's functions, fields and nested classifiers. Missing names
 * give null or an empty result.
 */
package app.scope

import names.Name
import structure.JavaClassDeclaration
import structure.JavaField
import structure.JavaMethod

interface MemberScope {
    fun getFunctionNames(): Set<Name>

    fun getClassifier(name: Name): JavaClassDeclaration?

    fun getClassifierNames(): Set<Name>

    fun getFieldNames(): Set<Name>

    fun getFunctions(name: Name): Collection<JavaMethod>

    fun getField(name: Name): JavaField?

    object EmptyMemberScope: MemberScope {
        // A shared singleton for scopes with no members: every name set and function list is
        // empty, and every single lookup returns null.
        override fun getFunctionNames(): Set<Name> = emptySet()
        override fun getClassifier(name: Name) = null
        override fun getClassifierNames(): Set<Name> = emptySet()
        override fun getFieldNames(): Set<Name> = emptySet()
        override fun getFunctions(name: Name) = emptyList<JavaMethod>()
        override fun getField(name: Name): JavaField? = null
    }
}
