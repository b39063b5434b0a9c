package vu.pt.bsoft.DrinkingGame.decorations

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration as RecyclerViewDivider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Draws the theme's list divider below each row of a vertical list.
 */
class DividerItemDecoration(context: Context) : RecyclerViewDivider(context, LinearLayoutManager.VERTICAL)
