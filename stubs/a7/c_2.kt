// Glide's CustomTarget (com.bumptech.glide.request.target) under the obfuscated name a7.c_2.
package a7

typealias c_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
