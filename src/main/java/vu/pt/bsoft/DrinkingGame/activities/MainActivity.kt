package vu.pt.bsoft.DrinkingGame.activities

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlin.LazyThreadSafetyMode

import vu.pt.bsoft.DrinkingGame.R
import vu.pt.bsoft.DrinkingGame.adapters.ItemTouchHelperAdapter
import vu.pt.bsoft.DrinkingGame.adapters.PlayerListAdapter
import vu.pt.bsoft.DrinkingGame.databinding.ActivityMainBinding
import vu.pt.bsoft.DrinkingGame.decorations.DividerItemDecoration
import vu.pt.bsoft.DrinkingGame.listeners.OnStartDragListener

class MainActivity : AppCompatActivity(), OnStartDragListener {

    /**
     * Binding is only touched on the main thread, so no lazy locking is needed; it is first
     * inflated by setContentView below.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    private lateinit var listAdapter: PlayerListAdapter
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var preferenceName: String = "prefs"
    private lateinit var prefs: SharedPreferences
    private var gson: Gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // prefs must be assigned before initRecyclerView, which reads the stored "players" list
        // through loadArray.
        prefs = getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.bAdd.setOnClickListener {
            // A name needs at least two characters; an empty or one-character entry only shows the
            // invalid_name toast.
            if (binding.etName.text.length > 1) {
                listAdapter.addPlayer(binding.etName.text.toString())
                binding.etName.setText("")
                // Persisting after each add lets the next launch restore the list through
                // loadArray("players").
                saveArray(listAdapter.getPlayers(), "players")
            } else {
                showToast(R.string.invalid_name)
            }
        }

        binding.bStart.setOnClickListener(startClickListener())

        initRecyclerView()
    }

    /**
     * Initiates the recyclerview with the information stored in the shared preferences.
     * This process includes a PlayerListAdapter, an ItemTouchHelper and the corresponding methods.
     */
    private fun initRecyclerView() {

        // get values from shared preferences
        val players = loadArray("players")

        // initialize list adapter
        listAdapter = PlayerListAdapter(players, this)

        // initialize item touch helper
        val callback = ItemTouchHelperAdapter(listAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.playerList)

        // initialize recycler view
        val mRecyclerView: RecyclerView = binding.playerList
        // Rows never change the RecyclerView's own size, so adapter updates can skip a full
        // relayout of the list view.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = listAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context))
    }

    /**
     * Save an array using preference manager
     * @param array array to store
     * @param arrayName name of the array
     */
    private fun saveArray(array: ArrayList<String>, arrayName: String): Boolean {
        val editor = prefs.edit()
        editor.putString(arrayName, gson.toJson(array)) // uses gson to store the array in the referred preference
        //apply storage and return success
        return editor.commit()
    }

    /**
     * Load an array from shared preferences
     * @param arrayName name of the array to load
     * @return a string array containing the stored array; an empty array if nothing is stored
     */
    private fun loadArray(arrayName: String): ArrayList<String> {
        // An anonymous TypeToken subclass keeps the ArrayList<String> element type at runtime, so
        // Gson can build a list of strings.
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type // basic conversion type token for ArrayList<String>
        // A missing key and a stored "" both give an empty list; "[\"a\",\"b\"]" gives a
        // two-element list.
        val json: String? = prefs.getString(arrayName,"") // loads into object the value in the preference
        return if(!json.isNullOrEmpty())
            gson.fromJson(json, listType) // stores the value into a String array and returns it
        else
            ArrayList()
    }

    private fun startClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // A game needs at least two players; otherwise only the insuficient_players toast is
            // shown.
            if (listAdapter.itemCount >= 2) {
                val intent = Intent(this, GameActivity::class.java)
                // getPlayers returns an ArrayList, which is Serializable and so fits in the intent
                // extras under "players".
                intent.putExtra("players", listAdapter.getPlayers())
                this@MainActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this@MainActivity).toBundle())
            } else {
                showToast(R.string.insuficient_players)
            }
        }
    }

    private fun showToast(string: Int) {
        showToast(resources.getString(string))
    }

    /**
     * Show a Toast with the given String as content
     * @param string the string to show in the toast
     */
    private fun showToast(string: String) {
        // Using the application context keeps the toast from holding a reference to this activity.
        Toast.makeText(applicationContext, string, Toast.LENGTH_LONG).show()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Stores a copy of the current list under the same "players" key used for preferences and
        // intents.
        savedInstanceState.putSerializable("players", listAdapter.getPlayers())
    }

    override fun onStartDrag(viewHolder: PlayerListAdapter.ItemViewHolder) {
        // The helper is created in initRecyclerView; the safe call skips drags if it is not set
        // yet.
        mItemTouchHelper?.startDrag(viewHolder)
    }

}
