// RxJava 2's io.reactivex.Scheduler under the renamed name `scheduling.Scheduler`.
package scheduling

typealias Scheduler = io.reactivex.Scheduler
