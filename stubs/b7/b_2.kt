// Glide's Transition (com.bumptech.glide.request.transition) under the obfuscated name b7.b_2.
package b7

typealias b_2<R> = com.bumptech.glide.request.transition.Transition<R>
