// AndroidX Activity's ActivityResultCallback under its obfuscated name `androidx.activity.result.b_2`, with its one
// method named `a`; hands each result on to `a`.
package androidx.activity.result

interface b_2<O> : ActivityResultCallback<O> {
    fun a(result: O)

    override fun onActivityResult(result: O) = a(result)
}
