package vu.pt.bsoft.DrinkingGame.listeners

import vu.pt.bsoft.DrinkingGame.adapters.PlayerListAdapter

/**
 * Listener for manual initiation of a drag.
 */
interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    fun onStartDrag(viewHolder: PlayerListAdapter.ItemViewHolder)
}
