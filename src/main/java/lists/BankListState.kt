/*
 * Holds the mutable pieces of one list screen. The three lateinit fields must be assigned before
 * any read, or Kotlin throws UninitializedPropertyAccessException.
 */
package lists

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * The bank picker's list: its adapter and view, the one section that holds the banks, and the rows
 * that section shows next.
 */
class BankListState {
    lateinit var adapter: GroupAdapter<GroupieViewHolder>
    lateinit var recyclerView: RecyclerView
    lateinit var bankListSection: Section
    /**
     * Starts empty and is never reassigned.
     */
    val items: MutableList<Group> = mutableListOf()
}
