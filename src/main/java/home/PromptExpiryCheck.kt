package home

import java.util.Date

object PromptExpiryCheck : Function1<Pair<Boolean, Long>, Boolean> {
    override fun invoke(it: Pair<Boolean, Long>): Boolean {
        val (homePopupFlag, promptTimeStamp) = it
        return when {
            !homePopupFlag -> false
            // A zero timestamp means never prompted, so the prompt shows immediately.
            promptTimeStamp == 0L -> true
            else -> {
                // 1209600000 ms is 14 × 24 × 3600 × 1000, which is exactly two weeks.
                val then = Date(promptTimeStamp)
                val now = Date()
                // show again once two weeks have passed since the last prompt
                now.after(Date(then.time + 1209600000))
            }
        }
    }
}
