// Stand-in for fragnav's FragNavController (com.ncapdevi.fragnav; no registry serves it): one fragment stack a tab in a FragmentManager container.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

/**
 * Each tab keeps a stack of fragment tags; the top of the current tab is shown in [containerId], the
 * tops of the other tabs stay in the manager detached (or hidden, see [fragmentHideStrategy]).
 */
open class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {

    /** Fragments of the tabs, by index; used when [rootFragmentListener] is not set. */
    var rootFragments: List<Fragment>? = null

    var rootFragmentListener: RootFragmentListener? = null

    /** [DETACH] detaches the fragments that are not shown; any other value hides them. */
    var fragmentHideStrategy: Int = DETACH

    /** When set, back at a tab's root returns to the tab used before it. */
    var navigationStrategy: UniqueTabHistoryStrategy? = null

    var defaultTransactionOptions: FragNavTransactionOptions? = null

    /** Told after each push, pop and replace (fragnav's TransactionListener). */
    var transactionListener: TransactionListener? = null

    private val stacks = ArrayList<ArrayList<String>>()
    private val added = HashMap<String, Fragment>()
    private var tagCount = 0

    var currentStackIndex: Int = 0
        private set

    /** Number of tabs. */
    val size: Int
        get() = rootFragmentListener?.numberOfRootFragments ?: rootFragments?.size ?: 0

    val currentStack: List<Fragment>?
        get() = stacks.getOrNull(currentStackIndex)?.mapNotNull { fragmentOf(it) }

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()?.let { fragmentOf(it) }

    /** True when the current tab shows its root fragment (or nothing). */
    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    /**
     * Shows tab [index]'s root, or brings back the stacks saved by [onSaveInstanceState] (the
     * manager restores the fragments themselves).
     */
    @JvmOverloads
    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        stacks.clear()
        added.clear()
        repeat(size) { stacks.add(ArrayList()) }
        val saved = savedInstanceState?.getBundle(STATE_KEY)
        if (saved != null && restore(saved)) return
        navigationStrategy?.clear()
        if (index !in stacks.indices) return
        currentStackIndex = index
        navigationStrategy?.onSwitchTab(index)
        val root = rootFragment(index)
        transaction(defaultTransactionOptions) { add(it, root, stacks[index]) }
    }

    @JvmOverloads
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (index !in stacks.indices) throw IndexOutOfBoundsException("Tab $index of ${stacks.size}")
        if (index == currentStackIndex && stacks[index].isNotEmpty()) return
        transaction(transactionOptions) { tx ->
            currentFrag?.let { putAway(tx, it) }
            currentStackIndex = index
            val top = stacks[index].lastOrNull()?.let { fragmentOf(it) }
            if (top == null) add(tx, rootFragment(index), stacks[index]) else bringBack(tx, top)
        }
        navigationStrategy?.onSwitchTab(index)
        onTabTransaction(index)
        transactionListener?.onTabChanged(index)
    }

    @JvmOverloads
    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (fragment == null || currentStackIndex !in stacks.indices) return
        transaction(transactionOptions) { tx ->
            currentFrag?.let { putAway(tx, it) }
            add(tx, fragment, stacks[currentStackIndex])
        }
        transactionListener?.onTransactionChanged(TransactionType.PUSH)
    }

    @JvmOverloads
    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        transaction(transactionOptions) { tx ->
            stack.removeLastOrNull()?.let { tag -> fragmentOf(tag)?.let { tx.remove(it) }; added.remove(tag) }
            add(tx, fragment, stack)
        }
        transactionListener?.onTransactionChanged(TransactionType.REPLACE)
    }

    /**
     * Pops the current tab's top fragment. At the root, goes back to the previous tab of the
     * [navigationStrategy] if there is one. False when nothing was popped.
     */
    @JvmOverloads
    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        if (stack.size <= 1) {
            val strategy = navigationStrategy ?: return false
            val previous = strategy.popTab() ?: return false
            strategy.switchController.switchTab(previous, transactionOptions)
            if (currentStackIndex != previous) switchTab(previous, transactionOptions)
            return true
        }
        transaction(transactionOptions) { tx ->
            val tag = stack.removeAt(stack.size - 1)
            fragmentOf(tag)?.let { tx.remove(it) }
            added.remove(tag)
            fragmentOf(stack.last())?.let { bringBack(tx, it) }
        }
        transactionListener?.onTransactionChanged(TransactionType.POP)
        return true
    }

    /** Pops the current tab back to its root fragment. */
    @JvmOverloads
    fun clearStack(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        if (stack.size <= 1) return
        transaction(transactionOptions) { tx ->
            while (stack.size > 1) {
                val tag = stack.removeAt(stack.size - 1)
                fragmentOf(tag)?.let { tx.remove(it) }
                added.remove(tag)
            }
            fragmentOf(stack[0])?.let { bringBack(tx, it) }
        }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        if (outState == null) return
        val state = Bundle()
        state.putInt(KEY_INDEX, currentStackIndex)
        state.putInt(KEY_TAG_COUNT, tagCount)
        state.putInt(KEY_TABS, stacks.size)
        stacks.forEachIndexed { i, stack -> state.putStringArrayList(KEY_STACK + i, ArrayList(stack)) }
        navigationStrategy?.let { state.putIntegerArrayList(KEY_HISTORY, it.saveTo()) }
        outState.putBundle(STATE_KEY, state)
    }

    private fun restore(state: Bundle): Boolean {
        val tabs = state.getInt(KEY_TABS, -1)
        if (tabs != stacks.size) return false
        for (i in 0 until tabs) stacks[i].addAll(state.getStringArrayList(KEY_STACK + i) ?: emptyList())
        currentStackIndex = state.getInt(KEY_INDEX, 0)
        tagCount = state.getInt(KEY_TAG_COUNT, 0)
        state.getIntegerArrayList(KEY_HISTORY)?.let { navigationStrategy?.restore(it) }
        return true
    }

    private fun rootFragment(index: Int): Fragment =
        rootFragmentListener?.getRootFragment(index)
            ?: rootFragments?.getOrNull(index)
            ?: throw IllegalStateException("No root fragment for tab $index")

    private fun fragmentOf(tag: String): Fragment? = added[tag] ?: fragmentManager.findFragmentByTag(tag)

    private fun add(tx: FragmentTransaction, fragment: Fragment, stack: MutableList<String>) {
        val tag = "fragnav_${currentStackIndex}_${tagCount++}"
        tx.add(containerId, fragment, tag)
        added[tag] = fragment
        stack.add(tag)
    }

    private fun putAway(tx: FragmentTransaction, fragment: Fragment) {
        // fragnav also offers HIDE, REMOVE and DETACH_ON_NAVIGATE_HIDE_ON_SWITCH; each of those
        // only hides here, so no fragment is ever removed or detached by this call under them.
        if (fragmentHideStrategy == DETACH) tx.detach(fragment) else tx.hide(fragment)
    }

    private fun bringBack(tx: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == DETACH) tx.attach(fragment) else tx.show(fragment)
    }

    private inline fun transaction(options: FragNavTransactionOptions?, body: (FragmentTransaction) -> Unit) {
        val tx = fragmentManager.beginTransaction()
        if (options != null) {
            tx.setCustomAnimations(options.enterAnimation, options.exitAnimation, options.popEnterAnimation, options.popExitAnimation)
            tx.setTransition(options.transition)
            if (options.transitionStyle != 0) tx.setTransitionStyle(options.transitionStyle)
            for ((view, name) in options.sharedElements) tx.addSharedElement(view, name)
            if (options.addToBackStack) tx.addToBackStack(options.backStackName)
            if (options.allowReordering) tx.setReorderingAllowed(true)
        }
        body(tx)
        if (options?.allowStateLoss == true) tx.commitAllowingStateLoss() else tx.commit()
    }

    /** Goes back through [popFragment], which falls back to the previous tab (fragnav's tab history controller). */
    inner class TabHistoryController {
        fun popFragment(transactionOptions: FragNavTransactionOptions?): Boolean = this@FragNavController.popFragment(transactionOptions)

        /** [popFragment] under the name some callers use. */
        fun d(transactionOptions: FragNavTransactionOptions?): Boolean = popFragment(transactionOptions)
    }

    val tabHistoryController = TabHistoryController()

    /** Members under the names some callers use: k = isRootFragment / the tab history controller, b = default options / popFragment,
     *  o and p = the rootFragments setter. */
    fun k(): Boolean = isRootFragment

    val k: TabHistoryController
        get() = tabHistoryController

    var b: FragNavTransactionOptions?
        get() = defaultTransactionOptions
        set(value) {
            defaultTransactionOptions = value
        }

    fun b(transactionOptions: FragNavTransactionOptions?): Boolean = popFragment(transactionOptions)

    fun o(fragments: List<Fragment>) {
        rootFragments = fragments
    }

    fun p(fragments: List<Fragment>) = o(fragments)

    /** [defaultTransactionOptions], [currentFrag] and the manager under the names other callers use. */
    val defaultOptions: FragNavTransactionOptions?
        get() = defaultTransactionOptions

    fun currentFragment(): Fragment? = currentFrag

    /** The names the deep-link screen reads: the top fragment, the current stack, its pop controller. */
    val currentFragment: Fragment? get() = currentFrag
    val fragmentStack: List<Fragment>? get() = currentStack
    val popController: TabHistoryController get() = tabHistoryController

    /** The tab history controller and the default options under the names the verification screen reads. */
    val backStack: TabHistoryController get() = tabHistoryController
    val transactionOptions: FragNavTransactionOptions? get() = defaultTransactionOptions

    fun onCreate(savedInstanceState: Bundle?) = initialize(0, savedInstanceState)

    fun getFragmentManager(): FragmentManager = fragmentManager

    /** Obfuscated names other callers use: f = [currentFrag], g = [currentStack], j = [initialize] from saved state, l = [onSaveInstanceState]. */
    fun f(): Fragment? = currentFrag

    /** [popFragment] and [isRootFragment] under the names the web screen calls. */
    fun popFragments(): Boolean = popFragment()

    fun isRoot(): Boolean = isRootFragment

    val isAtRoot: Boolean get() = isRootFragment

    fun g(): List<Fragment>? = currentStack

    fun j(savedInstanceState: Bundle?) = initialize(0, savedInstanceState)

    fun l(outState: Bundle?) = onSaveInstanceState(outState)

    /** Called after each tab switch (fragnav's TransactionListener.onTabTransaction). */
    protected open fun onTabTransaction(index: Int) {}

    /**
     * fragnav's TransactionListener has onTabTransaction(fragment, index) and
     * onFragmentTransaction(fragment, transactionType), both given the fragment now shown; this
     * one is given only the index or the type.
     */
    interface TransactionListener {
        fun onTransactionChanged(transactionType: TransactionType)

        fun onTabChanged(newTabIndex: Int) {}
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    /** Gives the root fragment of each tab. */
    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    companion object {
        const val DETACH = 0
        private const val STATE_KEY = "fragnav_state"
        private const val KEY_INDEX = "index"
        private const val KEY_TAG_COUNT = "tag_count"
        private const val KEY_TABS = "tabs"
        private const val KEY_STACK = "stack_"
        private const val KEY_HISTORY = "history"
    }
}
