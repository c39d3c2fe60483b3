// RxJava 2's PublishSubject (io.reactivex.subjects) under the name streams.EventStream.
package streams

typealias EventStream<T> = io.reactivex.subjects.PublishSubject<T>
