/*
 * Runs a card drinking game in which each tap on the card hands the turn to the next player and
 * shows the next card of a shuffled 52-card deck. The card slides out, its image is swapped from
 * assets, and it slides back in with the rule name and description. Deck order, multiplier values,
 * turn and deck position live in fields that onResume uses to either re-render the current card or
 * reset and shuffle. The save and restore overrides carry that state across recreation, while the
 * chosen background colour persists in shared preferences.
 */
package vu.pt.bsoft.DrinkingGame.activities

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.util.Random
import vu.pt.bsoft.DrinkingGame.R
import vu.pt.bsoft.DrinkingGame.databinding.ActivityDrinkinggameBinding
import vu.pt.bsoft.DrinkingGame.dialogs.KingRulesDialog
import vu.pt.bsoft.DrinkingGame.utils.hide
import vu.pt.bsoft.DrinkingGame.utils.showOrHide

class GameActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDrinkinggameBinding.inflate(layoutInflater) }

    private lateinit var prefs: SharedPreferences
    private lateinit var players: ArrayList<String>
    private lateinit var kingRules: Array<String>
    private lateinit var cardRules: Array<String>
    private lateinit var cardRulesName: Array<String>

    private var selectedBackground: Int = 0
    /**
     * Index into players of whose turn it is; -1 before the first draw, so the first tap makes it
     * 0.
     */
    private var playerId: Int = -1
    /**
     * Index into cardArray of the card on screen; -1 means no card is drawn.
     */
    private var currentArrayPosition = -1
    private val backgroundIds = intArrayOf(R.color.green, R.color.brown, R.color.blue, R.color.red, R.color.dark)
    /**
     * Each entry is a suit digit followed by a rank number, such as "212" for suit 2, rank 12; the
     * whole string names the asset image and the rank part indexes the rule arrays.
     */
    private var cardArray = arrayListOf<String>()
    /**
     * One random value from 0 to 4 per deck position, read by position rather than by card, since
     * both lists are shuffled separately.
     */
    private var cardDoubleArray = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        kingRules = resources.getStringArray(R.array.KingRules)
        prefs = getSharedPreferences(KEY_PREFERENCES, MODE_PRIVATE)
        // A game cannot start without the player list passed in the intent extras.
        players = intent.extras?.getStringArrayList(KEY_PLAYERS) ?: throw Exception("Missing player info.")
        cardRules = resources.getStringArray(R.array.ruleDescription)
        cardRulesName = resources.getStringArray(R.array.ruleNames)

        // The stored value is used directly as an index into backgroundIds.
        selectedBackground = prefs.getInt(KEY_SELECTED_BACKGROUND, 0)
        binding.LLbackground.setBackgroundResource(backgroundIds[selectedBackground])
        setColorToolbar(backgroundIds[selectedBackground])

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.ivCarta.setOnClickListener(cardClickListener())
    }

    private fun setColorToolbar(color: Int) {
        binding.toolbar.setBackgroundResource(color)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.game_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.change_background -> {
            changeBackground()
            true
        }

        R.id.rules -> {
            rulesDialog()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    private fun rulesDialog() = KingRulesDialog().show(supportFragmentManager, "dialog")

    override fun onResume() {
        super.onResume()
        // a position of -1 means no card is drawn (deck just finished)
        if (playerId != -1 && currentArrayPosition >= 0) {
            renderFields(currentArrayPosition, playerId)
        } else {
            clearFields()
            shuffleDeck()
        }
    }

    private fun changeBackground() {
        // Cycles through the five colours, so index 4 wraps back to 0.
        if (++selectedBackground >= backgroundIds.size) selectedBackground = 0
        runOnUiThread {
            val bgId = backgroundIds[selectedBackground]
            binding.LLbackground.setBackgroundResource(bgId)
            setColorToolbar(bgId)
        }
        // apply() writes the choice in the background so it is reused by the next onCreate.
        prefs.edit().putInt(KEY_SELECTED_BACKGROUND, selectedBackground).apply()
    }

    private fun clearFields() {
        changeTitle(getString(R.string.app_name))
        binding.tvNameRule.text = resources.getString(R.string.press)
        binding.tvDescriptionRule.text = ""
        binding.ivCarta.setImageResource(R.drawable.cardback)
        binding.multiplier.visibility = View.INVISIBLE
    }

    private fun changeTitle(t: String) {
        binding.toolbarTitle.text = t
    }

    private fun renderFields(index: Int, numPlayer: Int) {
        // Drops the suit digit, so "310" becomes "10" and then rule type 10.
        val indexActual = cardArray[index].substring(1)
        val type = Integer.valueOf(indexActual)

        changeTitle(players[numPlayer])
        // Using the screen width as the slide distance moves the card fully off screen.
        val length = windowManager.defaultDisplay.width.toFloat()
        val slideOut = TranslateAnimation(0f, length, 0f, 0f)
        slideOut.duration = 500

        val slideIn = TranslateAnimation(-length, 0f, 0f, 0f)
        slideIn.duration = 500
        slideIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.multiplier.hide()
            }

            override fun onAnimationEnd(animation: Animation) {
                with(binding) {
                    tvNameRule.text = cardRulesName[type]
                    tvDescriptionRule.text = cardRules[type]
                    // The listener is restored only after the slide-in ends, because the slide-out
                    // removed it.
                    ivCarta.setOnClickListener(cardClickListener())
                    // The multiplier view is updated from whether this deck position's value is 0.
                    multiplier.showOrHide(cardDoubleArray[index] == 0)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                //disabling click in case we draw a card still moving
                binding.ivCarta.setOnClickListener(null)
            }

            override fun onAnimationEnd(animation: Animation) {
                val cardPath = "cards/${cardArray[index]}.webp"
                try {
                    // The stream is closed by use; if opening fails, the old image stays but the
                    // slide-in still runs.
                    val drawable = assets.open(cardPath).use {
                        Drawable.createFromStream(it, null)
                    }
                    binding.ivCarta.setImageDrawable(drawable)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                binding.ivCarta.startAnimation(slideIn)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.ivCarta.startAnimation(slideOut)
    }

    private fun cardClickListener() = View.OnClickListener {

        // Wraps the turn around, so with 3 players playerId goes 0, 1, 2, 0.
        if (++playerId >= players.size) {
            playerId = 0
        }
        currentArrayPosition++

        if (currentArrayPosition >= cardArray.size) {
            shuffleDeck()
            clearFields()
            createToast(R.string.end_deck)
            currentArrayPosition = -1
            playerId--
        } else {
            renderFields(currentArrayPosition, playerId)
        }
    }

    private fun createToast(resId: Int) =
            Toast.makeText(applicationContext, resources.getString(resId), Toast.LENGTH_LONG).show()


// esta função embaralha o baralho(estás surpreendido? :D )
    private fun shuffleDeck() {
        val rnd = Random()
        //if it is the first time
        if (cardArray.isEmpty()) { //makes 2 arrays, one for all the card images and the other for flipping doubles
            // Builds the deck only once, as 4 suits of 13 ranks (52 entries), and gives each
            // position a multiplier value from 0 to 4, so about one position in five holds 0.
            for (i in 0..3) {
                for (ii in 0..12) {
                    cardArray.add("$i${ii}")
                    cardDoubleArray.add(rnd.nextInt(5)) }
                }
        }
        // Shuffling the two lists separately leaves no fixed link between a card and its
        // multiplier value.
        cardDoubleArray.shuffle()
        cardArray.shuffle()
    }

    /**
     * Save array and vars so they survive the activity being recreated
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The deck order and positions are saved so that the same card and turn come back after
        // recreation.
        savedInstanceState.putStringArrayList(KEY_PLAYERS, players)
        savedInstanceState.putInt(KEY_PLAYER_ID, playerId)
        savedInstanceState.putInt(KEY_CURRENT_ARRAY_POSITION, currentArrayPosition)
        savedInstanceState.putStringArrayList(KEY_CARD_ARRAY, cardArray)
        savedInstanceState.putIntegerArrayList(KEY_CARD_DOUBLE_ARRAY, cardDoubleArray)
    }

    /**
     * Restores the previous state
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // If no list was saved, a single placeholder player keeps players indexable.
        players = savedInstanceState.getStringArrayList(KEY_PLAYERS) ?: arrayListOf(":)")
        playerId = savedInstanceState.getInt(KEY_PLAYER_ID, -1)
        currentArrayPosition = savedInstanceState.getInt(KEY_CURRENT_ARRAY_POSITION, -1)
        // A missing deck restores as empty, and the next shuffleDeck call rebuilds it.
        cardArray = savedInstanceState.getStringArrayList(KEY_CARD_ARRAY) ?: arrayListOf()
        cardDoubleArray = savedInstanceState.getIntegerArrayList(KEY_CARD_DOUBLE_ARRAY) ?: arrayListOf()
    }

    companion object {
        const val KEY_CURRENT_ARRAY_POSITION = "currentArrayPosition"
        const val KEY_CARD_DOUBLE_ARRAY = "cardDoubleArray"
        const val KEY_CARD_ARRAY = "cardArray"
        const val KEY_PLAYER_ID = "playerId"
        const val KEY_PLAYERS = "players"
        const val KEY_SELECTED_BACKGROUND = "selectedBackground"
        const val KEY_PREFERENCES = "prefs"
    }
}
