// The subject of `subjects.Subject` under the renamed package `reactive`.
package reactive

typealias Subject<T> = subjects.Subject<T>
