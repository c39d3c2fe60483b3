// Stands for core-ktx's androidx.core.os.bundleOf under the renamed package `bundles`; hands on to the real one.
package bundles

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
