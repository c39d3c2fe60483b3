// Stands for AndroidX's ActivityResultLauncher<Intent>, as a fragment registers it, under its obfuscated name
// androidx.fragment.app.k_2; hands on to the real one: a is launch.
package androidx.fragment.app

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class k_2(private val real: ActivityResultLauncher<Intent>) {
    fun a(input: Intent) = real.launch(input)
}
