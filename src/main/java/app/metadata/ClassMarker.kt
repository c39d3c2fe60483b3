/*
 * Declares ClassMarker as a Marker subtype that adds no members.
 */
package app.metadata

interface ClassMarker : Marker
