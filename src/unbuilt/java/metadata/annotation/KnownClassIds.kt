/*
 * Holds fixed class IDs for well-known annotation names. It keeps an insertion-ordered set of
 * top-level IDs built from six names, with duplicates collapsed, plus one ID for the metadata
 * name.
 */
package metadata.annotation

import jvm.AnnotationNames
import names.ClassId

internal object KnownClassIds {
    val classIds = listOf(
        AnnotationNames.notNullName,
        AnnotationNames.nullableName,
        AnnotationNames.targetName,
        AnnotationNames.retentionName,
        AnnotationNames.documentedName,
        AnnotationNames.inheritedName
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    val metadataClassId = ClassId.topLevel(AnnotationNames.metadataName)
}
