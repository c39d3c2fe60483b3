// Stands for Play Core's ReviewManager (com.google.android.play.core.review, merged under the obfuscated name
// androidx.appcompat.widget.k_2); hands on to the real one from ReviewManagerFactory: t is requestReviewFlow, o is
// launchReviewFlow, and their tasks answer d (addOnCompleteListener), m (isSuccessful) and l (getResult).
package androidx.appcompat.widget

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class k_2(connection: ve.f_2) {
    private val real = ReviewManagerFactory.create(connection.context)

    class ReviewTask<T>(private val task: Task<T>) {
        fun d(listener: (ReviewTask<T>) -> Unit): ReviewTask<T> {
            task.addOnCompleteListener { listener(this) }
            return this
        }

        fun m(): Boolean = task.isSuccessful

        fun l(): T = task.result
    }

    fun t(): ReviewTask<ReviewInfo> = ReviewTask(real.requestReviewFlow())

    fun o(activity: Activity, info: ReviewInfo): ReviewTask<Void> = ReviewTask(real.launchReviewFlow(activity, info))
}
