// Stand-in for kotlin-reflect's JVM type mapping (JvmType, TypeMappingMode), under the names that the R8-merged
// app.util.DebugLogger uses: a mapped type is its JVM descriptor.
package jvmtypes

class JvmTypeRef(val descriptor: String) {
    override fun toString(): String = descriptor
}

enum class MappingMode {
    DEFAULT
}
