/*
 * A no-argument function yielding T; any instance is also a Function0.
 */
package storage

interface Producer<out T> : Function0<T>
