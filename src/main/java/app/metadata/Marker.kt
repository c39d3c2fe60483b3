/*
 * Declares Marker as a BaseMarker subtype that adds no members.
 */
package app.metadata

interface Marker : BaseMarker
