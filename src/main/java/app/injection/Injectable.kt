package app.injection

/** Marker interface for activities and fragments that should be injected with dependency injection. */
interface Injectable
