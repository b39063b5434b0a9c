/*
 * Drives GameActivity the way a user reaches it: player names are written to shared preferences as
 * JSON, MainActivity is built and its Start button clicked, and the intent that click starts is
 * used to build GameActivity. A tap helper clicks the card and then advances the main looper, so
 * that delayed work has run before any assertion. The shown card and its multiplier flag are read
 * from the saved instance state bundle, using the list stored under a key and the index stored
 * under KEY_CURRENT_ARRAY_POSITION. The tests cover dealing a full deck, cycling the background,
 * the rules dialog, recreation and a start with no players.
 */
package vu.pt.bsoft.DrinkingGame.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import vu.pt.bsoft.DrinkingGame.R
import vu.pt.bsoft.DrinkingGame.dialogs.KingRulesDialog

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts GameActivity from the intent that MainActivity's Start button sends. */
    private fun startGame(vararg players: String): ActivityController<GameActivity> {
        // commit() writes synchronously, so the players are stored before MainActivity is built on
        // the next line. Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("prefs", 0).edit().putString("players", Gson().toJson(players)).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bStart).performClick()
        // The intent MainActivity queued on Start carries the player extras, which GameActivity
        // needs in order to start.
        return Robolectric.buildActivity(GameActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Taps the card and lets its animations run out. */
    private fun tap(activity: GameActivity) {
        activity.findViewById<View>(R.id.ivCarta).performClick()
        // Two seconds of looper time runs every delayed main-thread task queued in that window,
        // such as the card animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun text(activity: GameActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun saved(controller: ActivityController<GameActivity>) = Bundle().also { controller.saveInstanceState(it) }

    private fun cardShown(controller: ActivityController<GameActivity>) = shown(controller, GameActivity.KEY_CARD_ARRAY)

    /** The entry of the saved list under key at the saved position: the card drawn, or its multiplier flag. */
    @Suppress("DEPRECATION")
    private fun shown(controller: ActivityController<GameActivity>, key: String): Any {
        val state = saved(controller)
        // Bundle.get is deprecated, hence the suppression. The !! fails the test if the entry at
        // the saved position is null.
        return (state.get(key) as List<*>)[state.getInt(GameActivity.KEY_CURRENT_ARRAY_POSITION)]!!
    }

    @Test
    fun dealsEachCardOnceInTurnThenReshufflesForTheSamePlayer() {
        val players = listOf("Ann", "Bob", "Cid")
        val controller = startGame(*players.toTypedArray())
        val activity = controller.get()
        val card = activity.findViewById<ImageView>(R.id.ivCarta)
        val ruleNames = activity.resources.getStringArray(R.array.ruleNames)
        val ruleDescriptions = activity.resources.getStringArray(R.array.ruleDescription)
        assertEquals(app.getString(R.string.press), text(activity, R.id.tvNameRule))
        assertEquals(R.drawable.cardback, shadowOf(card.drawable).createdFromResId)

        val dealt = mutableSetOf<Any>()
        val multipliers = mutableSetOf<Boolean>()
        // One tap per card of the 52. The title must follow the turn: with three players, turn 4
        // gives players[4 % 3], which is Bob.
        for (turn in 0 until 52) {
            tap(activity)
            val shown = cardShown(controller) as String
            assertTrue("$shown dealt twice", dealt.add(shown))
            assertEquals(players[turn % players.size], text(activity, R.id.toolbar_title))
            // The text after the first character of the card string, parsed as an integer, indexes
            // both rule arrays.
            val rank = shown.substring(1).toInt()
            assertEquals(ruleNames[rank], text(activity, R.id.tvNameRule))
            assertEquals(ruleDescriptions[rank], text(activity, R.id.tvDescriptionRule))
            // The face comes from its asset, not from the card back resource.
            assertEquals(-1, shadowOf(card.drawable).createdFromResId)
            val multiplied = activity.findViewById<View>(R.id.multiplier).visibility == View.VISIBLE
            // The multiplier view must be visible exactly when the saved double-array entry at the
            // current position is 0.
            assertEquals(shown(controller, GameActivity.KEY_CARD_DOUBLE_ARRAY) == 0, multiplied)
            multipliers.add(multiplied)
            assertNull(ShadowToast.getLatestToast())
        }
        // Over a full deck, both a visible and a hidden multiplier must have appeared.
        assertEquals(setOf(true, false), multipliers)
        // Copied so the snapshot is not tied to the bundle list, and can be compared with the deck
        // built after the reshuffle.
        val firstDeck = ArrayList(saved(controller).getStringArrayList(GameActivity.KEY_CARD_ARRAY)!!)

        // The 53rd tap runs out the deck. It raises the end_deck toast, resets the title, texts,
        // card back and multiplier, and builds a different deck order.
        tap(activity)
        assertEquals(app.getString(R.string.end_deck), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.app_name), text(activity, R.id.toolbar_title))
        assertEquals(app.getString(R.string.press), text(activity, R.id.tvNameRule))
        assertEquals("", text(activity, R.id.tvDescriptionRule))
        assertEquals(R.drawable.cardback, shadowOf(card.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.multiplier).visibility)
        assertNotEquals(firstDeck, saved(controller).getStringArrayList(GameActivity.KEY_CARD_ARRAY))

        tap(activity)
        // Turns keep counting across decks. Turn 52 with three players is players[52 % 3], which
        // is Bob, and he gets the first card of the new deck.
        assertEquals(players[52 % players.size], text(activity, R.id.toolbar_title))
        assertEquals(saved(controller).getStringArrayList(GameActivity.KEY_CARD_ARRAY)!![0], cardShown(controller))
    }

    @Test
    fun changesTheBackgroundInTurnAndKeepsItForTheNextGame() {
        val activity = startGame("Ann", "Bob").get()
        // The expected cycle order. Press n gives colours[n % 5], so press 5 returns to green and
        // press 6 gives brown.
        val colours = listOf(R.color.green, R.color.brown, R.color.blue, R.color.red, R.color.dark).map { app.getColor(it) }
        fun background(game: GameActivity) = (game.findViewById<View>(R.id.LLbackground).background as ColorDrawable).color
        assertEquals(colours[0], background(activity))
        for (press in 1..6) {
            shadowOf(activity).clickMenuItem(R.id.change_background)
            assertEquals(colours[press % colours.size], background(activity))
            assertEquals(colours[press % colours.size], (activity.findViewById<View>(R.id.toolbar).background as ColorDrawable).color)
        }
        // Six presses end on brown, so a fresh game must open with colours[1]. This shows the last
        // choice is kept.
        assertEquals(colours[1], background(startGame("Ann", "Bob").get()))
    }

    @Test
    fun rulesItemListsTheKingRules() {
        val activity = startGame("Ann", "Bob").get()
        shadowOf(activity).clickMenuItem(R.id.rules)
        shadowOf(Looper.getMainLooper()).idle()
        // The rules dialog is found under the fragment tag "dialog" once the looper has run the
        // fragment transaction.
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as KingRulesDialog
        val list = dialog.requireView().findViewById<ListView>(R.id.lv)
        assertEquals(activity.resources.getStringArray(R.array.KingRules).toList(), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun keepsPlayerCardAndDeckThroughRecreation() {
        val controller = startGame("Ann", "Bob", "Cid")
        // Four taps with three players land on turn 3, which is players[3 % 3], Ann, at deck
        // position 3.
        repeat(4) { tap(controller.get()) }
        val before = saved(controller)
        val rule = text(controller.get(), R.id.tvNameRule)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val after = saved(controller)
        assertEquals("Ann", text(controller.get(), R.id.toolbar_title))
        assertEquals(rule, text(controller.get(), R.id.tvNameRule))
        assertEquals(before.getStringArrayList(GameActivity.KEY_CARD_ARRAY), after.getStringArrayList(GameActivity.KEY_CARD_ARRAY))
        assertEquals(3, after.getInt(GameActivity.KEY_CURRENT_ARRAY_POSITION))

        tap(controller.get())
        assertEquals("Bob", text(controller.get(), R.id.toolbar_title))
        // After recreation the next tap continues the same deck at index 4, and the turn passes to
        // Bob.
        assertEquals(before.getStringArrayList(GameActivity.KEY_CARD_ARRAY)!![4], cardShown(controller))
    }

    @Test
    fun endsWithoutPlayers() {
        // With no intent extras, setup must throw. The cause chain is searched because the message
        // may sit on a wrapped cause.
        val error = assertThrows(Exception::class.java) { Robolectric.buildActivity(GameActivity::class.java).setup() }
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it.message == "Missing player info." })
    }
}
