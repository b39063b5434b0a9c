/*
 * Loads the KingRules string array and displays it as a plain text list inside a dialog, binding
 * the strings through an ArrayAdapter every time the view is created.
 */
package vu.pt.bsoft.DrinkingGame.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import vu.pt.bsoft.DrinkingGame.R

class KingRulesDialog : DialogFragment() {

    private lateinit var mKingRules: List<String>
    private lateinit var mRulesList: ListView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read on each onCreateView call, so the rules follow the current resources.
        mKingRules = resources.getStringArray(R.array.KingRules).toList()
        val view = inflater.inflate(R.layout.fragment_rules, container, true)

        mRulesList = view.findViewById(R.id.lv)
        // simple_list_item_1 shows each rule as a single text row, in array order.
        val adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            mKingRules
        )
        mRulesList.adapter = adapter

        return view
    }

}
