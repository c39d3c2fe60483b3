// Stands for AndroidX's fragment transaction (BackStackRecord) under its obfuscated name androidx.fragment.app.a_2;
// hands on to a real FragmentTransaction of the manager: p is setReorderingAllowed, d the add (op 1) or replace
// (op 2) of a fragment, j is commit.
package androidx.fragment.app

class a_2(manager: FragmentManager) {
    private val real = manager.beginTransaction()

    var p: Boolean = false
        set(value) {
            field = value
            real.setReorderingAllowed(value)
        }

    fun d(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        if (opcmd == 2) real.replace(containerViewId, fragment, tag) else real.add(containerViewId, fragment, tag)
    }

    fun j(): Int = real.commit()
}
