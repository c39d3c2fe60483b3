/*
 * A one-argument function from P to R; any instance is also a Function1.
 */
package storage

interface Mapper<in P, out R> : Function1<P, R>
