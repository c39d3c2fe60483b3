/*
 * Fragment pre-create callback that passes any fragment implementing the imported CertonaScreen
 * type to the app's collection manager; other fragments are ignored.
 */
package app.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import certona.CertonaDataCollector as CertonaScreen
import com.dorritor.ja.catalogue.App

class CertonaFragmentTracker(val app: App) : (FragmentManager, Fragment) -> Unit {

    override fun invoke(fm: FragmentManager, f: Fragment) {
        if (f is CertonaScreen) {
            app.certonaDataCollectionManager.sendCollectorData(f)
        }
    }
}
