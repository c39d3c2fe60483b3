package payment

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/** The card list's adapter: its sections (alerts, migration, cards, placeholder, error) in screen order. */
class CardListAdapter : GroupAdapter<GroupieViewHolder>()
