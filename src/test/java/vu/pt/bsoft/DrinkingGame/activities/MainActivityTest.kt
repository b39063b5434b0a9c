package vu.pt.bsoft.DrinkingGame.activities

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vu.pt.bsoft.DrinkingGame.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPRName).text.toString() }

    @Test
    fun opensWithTheStoredPlayers() {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .edit().putString("players", "[\"Ann\",\"Bob\"]").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.playerList)
        assertEquals(listOf("Ann", "Bob"), names(list))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bStart).visibility)
    }
}
