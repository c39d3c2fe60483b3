// Stands in for the root marker interface of the renamed Kotlin metadata copy in app.metadata (Marker and ClassMarker
// narrow it); it declares nothing, as they do.
package app.metadata

interface BaseMarker
