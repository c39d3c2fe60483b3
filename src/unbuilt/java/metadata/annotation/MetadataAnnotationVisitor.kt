/*
 * Sets the caller-supplied boolean holder to true when a visited annotation is the JVM metadata
 * annotation and never sets it back. It returns no argument visitor for any annotation.
 */
package metadata.annotation

import binaryclass.BinaryClass
import jvm.JvmClassIds
import kotlin.jvm.internal.Ref
import names.ClassId
import source.SourceElement

internal class MetadataAnnotationVisitor(
    private val holder: Ref.BooleanRef,
) : BinaryClass.AnnotationVisitor {
    override fun visitEnd() {
    }

    override fun visitAnnotation(classId: ClassId, source: SourceElement): BinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmClassIds.metadataAnnotation) {
            holder.element = true
        }

        return null
    }
}
