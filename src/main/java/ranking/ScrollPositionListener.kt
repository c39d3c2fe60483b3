package ranking

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding5

/**
 * Компонент, который подписывается на события списка
 * для сохранения позиции в Recycler View.
 */
class ScrollPositionListener(
    private val owner: ProductListActions,
    private val recyclerBinding: ListBinding5
) : RecyclerView.OnScrollListener() {
    /**
     * The layout manager state is saved on every scroll, so the latest position survives list
     * recreation.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Stays null when the RecyclerView has no layout manager.
        owner.presenter.savedState =
            recyclerBinding.recyclerView.layoutManager
              ?.onSaveInstanceState()
    }
}
