/*
 * Holds its own list of player names and shows each name as a row in a RecyclerView, with a drag
 * handle and a delete icon. Pressing the handle asks the drag listener to start a drag, and the
 * adapter then receives move calls through the ItemTouchHelperAdapter methods, swapping entries in
 * its list. Deleting looks up the row's current position, then removes that entry. Names added or
 * read from outside go through addPlayer and getPlayers, and getPlayers hands out a copy.
 */
package vu.pt.bsoft.DrinkingGame.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import vu.pt.bsoft.DrinkingGame.R
import vu.pt.bsoft.DrinkingGame.listeners.ItemTouchHelperAdapter
import vu.pt.bsoft.DrinkingGame.listeners.ItemTouchHelperViewHolder
import vu.pt.bsoft.DrinkingGame.listeners.OnStartDragListener

class PlayerListAdapter(items: List<String>, dragStartListener: OnStartDragListener) :
    RecyclerView.Adapter<PlayerListAdapter.ItemViewHolder>(),
    ItemTouchHelperAdapter {
    private val mItems = ArrayList<String>()
    private val mDragStartListener: OnStartDragListener

    fun getPlayers(): ArrayList<String> {
        // Returns a copy, so a caller changing or storing the result leaves the adapter's list
        // untouched.
        return ArrayList(mItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.player_row, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = mItems[position]

        // Start a drag whenever the handle view is touched
        holder.handleView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so the event is not swallowed by this
            // listener.
            false
        }

        holder.delete.setOnClickListener { v ->
            // the bound position goes stale once rows have been moved
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemDismiss(adapterPosition)
            }
        }
    }

    override fun onItemDismiss(adapterPosition: Int) {
        mItems.removeAt(adapterPosition)
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Exchanges just the two entries; with [A, B, C], a move from 0 to 1 gives [B, A, C], and
        // a row moves further by repeated calls.
        Collections.swap(mItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun addPlayer(s: String) {
        mItems.add(s)
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemTouchHelperViewHolder {
        internal val textView: TextView = itemView.findViewById(R.id.tvPRName)
        internal val handleView: ImageView = itemView.findViewById(R.id.holder)
        internal val delete: ImageView = itemView.findViewById(R.id.delete)

        override fun onItemSelected() {
            itemView.setBackgroundResource(R.color.moving_background)
        }

        override fun onItemClear() {
            // Clears the highlight set in onItemSelected.
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    init {
        // Copies the given names, so the caller's list and this adapter's list stay separate.
        mItems.addAll(items)
        mDragStartListener = dragStartListener
    }
}
