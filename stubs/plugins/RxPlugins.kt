// RxJava 2's io.reactivex.plugins.RxJavaPlugins under the renamed name `plugins.RxPlugins`.
package plugins

typealias RxPlugins = io.reactivex.plugins.RxJavaPlugins
