// RxJava 2's io.reactivex.Scheduler under the renamed name `schedulers.TaskScheduler`.
package schedulers

typealias TaskScheduler = io.reactivex.Scheduler
