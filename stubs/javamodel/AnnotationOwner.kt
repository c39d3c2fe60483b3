// kotlin-reflect's JavaAnnotationOwner (see stubs/structure) under the other name that app.util.DebugLogger uses.
package javamodel

typealias AnnotationOwner = structure.JavaAnnotationOwner
