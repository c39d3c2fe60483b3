// fragnav's FragNavController (com.ncapdevi.fragnav, see stubs/com/ncapdevi/fragnav) under the obfuscated head tj: a_2 = the controller
// (d = its transaction listener, f = current fragment, j/k = initialize with defaults, m = clearStack with defaults,
// l() = isRootFragment, m(outState) = onSaveInstanceState), c_2 = TransactionListener
// (O = onTabTransaction, t = onFragmentTransaction), d_2 = TransactionType.
package tj

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class a_2(fragmentManager: FragmentManager, containerId: Int) : com.ncapdevi.fragnav.FragNavController(fragmentManager, containerId) {

    @JvmField
    var d: c_2? = null

    /**
     * Only tab changes reach d: nothing here calls t, while fragnav's controller also reports
     * push, pop and replace through onFragmentTransaction.
     */
    override fun onTabTransaction(index: Int) {
        d?.O(index)
    }

    /** isRootFragment and onSaveInstanceState, as the review list and native login screens call them. */
    fun l(): Boolean = isRootFragment

    fun m(outState: Bundle?) = onSaveInstanceState(outState)

    interface c_2 {
        fun t(transactionType: d_2)

        fun O(i: Int)
    }

    enum class d_2 { PUSH, POP, REPLACE }

    companion object {
        @JvmStatic
        fun j(controller: a_2, savedInstanceState: Bundle?) = controller.initialize(0, savedInstanceState)

        /** initialize with defaults, under the head that the store mode, review list and native login screens use. */
        @JvmStatic
        fun k(controller: a_2, savedInstanceState: Bundle?) = j(controller, savedInstanceState)

        @JvmStatic
        fun m(controller: a_2?) {
            controller?.clearStack()
        }
    }
}
