/*
 * Tests MainActivity's player list through Robolectric: players are seeded in shared preferences,
 * the main looper is advanced so the RecyclerView lays out its rows, and names are read from each
 * attached row's tvPRName. A drag helper builds a raw down, move and up gesture, so swipes and
 * drags go through the list's ItemTouchHelper as on a device. The tests check dividers, the name
 * length rule and saving, deleting rows, reordering by the handle with a highlight, and the
 * two-player minimum for starting a game.
 */
package vu.pt.bsoft.DrinkingGame.activities

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vu.pt.bsoft.DrinkingGame.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(vararg players: String): MainActivity {
        app.getSharedPreferences("prefs", 0).edit().putString("players", Gson().toJson(players)).commit()
        return relaunch()
    }

    private fun relaunch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun list(activity: MainActivity): RecyclerView {
        // Advances the looper so that pending layout has run and the rows exist as children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.findViewById(R.id.playerList)
    }

    /**
     * Only rows attached as children are read, so a row that has not been laid out is missing from
     * the result.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPRName).text.toString() }

    /** Presses at (x, y) of the list, moves by (dx, dy) in ten steps and lets go. */
    private fun drag(list: RecyclerView, x: Float, y: Float, dx: Float, dy: Float, onDown: () -> Unit = {}) {
        // Every event of the gesture reuses this down time, which ties the moves and the up to the
        // same press.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        onDown()
        for (step in 1..10) {
            // Each step is a frame apart, so the list lays out between moves as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val time = SystemClock.uptimeMillis()
            // Step n moves n tenths of the way. With dx = 200, step 5 is at x + 100.
            list.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // Lets settle and removal animations finish before the caller reads the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun opensWithTheStoredPlayersSplitByDividers() {
        val activity = launch("Ann", "Bob")
        val list = list(activity)
        assertEquals(listOf("Ann", "Bob"), names(list))
        // A gap between the first row's bottom and the second row's top shows that the divider
        // decoration added an offset.
        assertTrue(list.getChildAt(1).top > list.getChildAt(0).bottom)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bStart).visibility)
    }

    @Test
    fun addsAndSavesNamesOfTwoOrMoreCharacters() {
        val activity = launch()
        val name = activity.findViewById<EditText>(R.id.etName)
        // "C" has one character, so it is rejected with the invalid_name toast and only Ann and
        // Bob are added.
        for (player in listOf("Ann", "Bob", "C")) {
            name.setText(player)
            activity.findViewById<View>(R.id.bAdd).performClick()
        }
        assertEquals(app.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Ann", "Bob"), names(list(activity)))
        // A new activity reads the list back from preferences, which shows the additions were
        // saved.
        assertEquals(listOf("Ann", "Bob"), names(list(relaunch())))
    }

    @Test
    fun removesRowsByTheirDeleteImageAndBySwipe() {
        val list = list(launch("Ann", "Bob", "Cid"))
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bob", "Cid"), names(list))

        val row = list.getChildAt(0)
        // A horizontal move of one full row width from the row's centre counts as a swipe, which
        // dismisses Bob.
        drag(list, row.width / 2f, (row.top + row.bottom) / 2f, row.width.toFloat(), 0f)
        assertEquals(listOf("Cid"), names(list))
    }

    @Test
    fun dragsARowByItsHandleHighlightingItWhileItMoves() {
        val list = list(launch("Ann", "Bob", "Cid"))
        val row = list.getChildAt(0)
        val handle = row.findViewById<View>(R.id.holder)
        val highlight = app.getColor(R.color.moving_background)
        // onDown runs right after ACTION_DOWN on the handle, so the highlight must already be
        // applied before any move. A drop 1.5 rows lower places Ann after Bob.
        drag(list, handle.left + handle.width / 2f, (row.top + row.bottom) / 2f, 0f, row.height * 1.5f) {
            assertEquals(highlight, (row.background as ColorDrawable).color)
        }
        assertEquals(listOf("Bob", "Ann", "Cid"), names(list))
        // Color 0 is transparent, so the highlight has been cleared once the row was let go.
        assertEquals(0, (row.background as ColorDrawable).color)
    }

    @Test
    fun startsAGameWithTwoOrMorePlayersInListOrder() {
        val alone = launch("Ann")
        alone.findViewById<View>(R.id.bStart).performClick()
        // With one player, no activity is started and the insuficient_players toast is shown.
        assertNull(shadowOf(alone).nextStartedActivity)
        assertEquals(app.getString(R.string.insuficient_players), ShadowToast.getTextOfLatestToast())

        val activity = launch("Bob", "Ann")
        activity.findViewById<View>(R.id.bStart).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        // The names reach GameActivity under KEY_PLAYERS in list order, not sorted.
        assertEquals(listOf("Bob", "Ann"), intent.extras!!.getStringArrayList(GameActivity.KEY_PLAYERS))
    }
}
