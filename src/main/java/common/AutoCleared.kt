package common

import androidx.fragment.app.Fragment
import com.dorritor.ja.catalogue.util.AutoClearedValue

/** A fragment property whose value is cleared each time the fragment's view is destroyed. */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
