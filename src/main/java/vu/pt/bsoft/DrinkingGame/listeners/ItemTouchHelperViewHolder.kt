/*
 * Hooks a row's view holder implements to react when selected, then cleared.
 */
package vu.pt.bsoft.DrinkingGame.listeners

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
