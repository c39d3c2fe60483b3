// RxJava 2's io.reactivex.Emitter under the renamed package `reactive`.
package reactive;

public interface Emitter<T> extends io.reactivex.Emitter<T> {
}
