/*
 * Callbacks through which an adapter learns that items were moved or dismissed.
 */
package vu.pt.bsoft.DrinkingGame.listeners

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(adapterPosition: Int)
}
