/*
 * Helpers for activities and views: a lazily inflated view binding and visibility toggles.
 */
package vu.pt.bsoft.DrinkingGame.utils

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE, not GONE, so the hidden view keeps its layout space.
    visibility = View.INVISIBLE
}

fun View.showOrHide(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}
