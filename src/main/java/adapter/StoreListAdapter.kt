package adapter

import app.storelist.ui.StoreListViewModel

/** The store list's adapter: it keeps the screen's view model, whose state its rows read and raise. */
class StoreListAdapter(val viewModel: StoreListViewModel)
