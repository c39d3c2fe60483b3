/*
 * Exposes a JavaClass's methods, fields and inner classes by name, keeping only members accepted
 * by the caller's memberFilter. Methods also pass objectMethodFilter, which drops equals, hashCode
 * and toString when they are declared by java.lang.Object itself. The lookup maps are built once
 * at construction, while the name sets are recomputed on every call.
 */
package app.scope

import names.Name
import structure.JavaClass
import structure.JavaClassDeclaration
import structure.JavaClassifierType
import structure.JavaField
import structure.JavaMember
import structure.JavaMethod

internal class JavaClassMemberScope(
    private val klass: JavaClass,
    private val memberFilter: (JavaMember) -> Boolean,
) : MemberScope {
    // Skips equals(Object), hashCode() and toString() when the containing class passes isJavaLangObject()
    private val objectMethodFilter =
        { method: JavaMethod ->
            memberFilter(method) && !(method.containingClass.isJavaLangObject() &&
                    when (method.name.asString()) {
                        "equals" ->
                            method.valueParameters.firstOrNull()?.type
                                ?.let { it as? JavaClassifierType }
                                ?.classifier
                                ?.let { it as? JavaClass }
                                ?.fqName?.asString() == "java.lang.Object"

                        "hashCode" -> method.valueParameters.isEmpty()
                        "toString" -> method.valueParameters.isEmpty()
                        else -> false
                    })
        }

    /**
     * Grouped into lists because overloads share a name; each list keeps the order of
     * klass.methods.
     */
    private val functionsByName =
        klass.methods.asSequence()
            .filter(objectMethodFilter)
            .groupBy { it.name }
    /**
     * If two fields share a name, associateBy keeps the last one.
     */
    private val fieldsByName = klass.fields.asSequence().filter(memberFilter).associateBy { it.name }
    private val classifiersByName =
        klass.innerClasses
            .filter(memberFilter)
            .associateBy { it.name }

    /**
     * LinkedHashSet keeps the names in declaration order, with duplicates from overloads
     * collapsed.
     */
    override fun getFunctionNames(): Set<Name> = klass.methods.asSequence().filter(objectMethodFilter).mapTo(LinkedHashSet()) { it.name }

    override fun getClassifier(name: Name): JavaClassDeclaration? = classifiersByName[name]

    override fun getClassifierNames(): Set<Name> = classifiersByName.keys

    override fun getFieldNames(): Set<Name> = klass.fields.asSequence().filter(memberFilter).mapTo(LinkedHashSet()) { it.name }

    /**
     * An unknown name yields an empty list rather than null.
     */
    override fun getFunctions(name: Name): Collection<JavaMethod> = functionsByName[name] ?: emptyList()

    override fun getField(name: Name): JavaField? = fieldsByName[name]
}
