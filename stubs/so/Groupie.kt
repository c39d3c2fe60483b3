// Groupie-databinding's BindableItem under the obfuscated head so (the same class as ro.a_2).
package so

typealias a_2<T> = ro.a_2<T>
