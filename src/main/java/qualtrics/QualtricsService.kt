/*
 * Passes the context to the survey SDK's display call and returns its Boolean result unchanged.
 */
package qualtrics

import android.content.Context
import com.qualtrics.digital.Qualtrics

/** The delivery survey, shown when the survey SDK has one targeted for this user. */
object QualtricsService {
    fun showDeliverySurveyIfNeeded(context: Context): Boolean = Qualtrics.instance().display(context)
}
