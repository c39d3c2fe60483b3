package app.event

/**
 * Emitted once an account linkage has given a sign-in subject.
 */
object LinkageEvent
