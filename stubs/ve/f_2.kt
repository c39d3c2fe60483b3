// Stands for Play Core's review service connection (com.google.android.play.core.review, obfuscated ve.f_2): it holds
// the context that the review manager (androidx.appcompat.widget.k_2) is made for.
package ve

import android.content.Context

class f_2(val context: Context)
