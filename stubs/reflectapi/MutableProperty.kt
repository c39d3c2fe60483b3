// Stand-in for kotlin-reflect's KMutableProperty, under the name that the R8-merged app.util.DebugLogger uses.
package reflectapi

import reflectimpl.Accessor

interface MutableProperty {
    val setter: Accessor
}
