// RxJava 2's io.reactivex.Scheduler under the renamed package `rr` (the scheduler CertonaReporterImpl runs on).
package rr

typealias f_2 = io.reactivex.Scheduler
