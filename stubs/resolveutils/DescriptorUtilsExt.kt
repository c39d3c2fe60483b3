// Stand-in for kotlin-reflect's DescriptorUtilsKt (classId, builtIns), under the names that the R8-merged
// app.util.DebugLogger uses.
package resolveutils

import builtins.BuiltInTypes
import descriptors.ClassDecl
import descriptors.ClassifierDecl
import names.ClassIdRef
import resolve.Descriptors

object DescriptorUtilsExt {
    fun getClassId(d: ClassifierDecl): ClassIdRef = ClassIdRef(Descriptors.getFqName(d))

    fun getBuiltIns(d: ClassDecl): BuiltInTypes = d.builtIns
}
