/*
 * Gives all click handling one lazily created table of times, and gives all navigation one
 * NavOptions instance built with the builder's defaults.
 */
package util

import android.util.SparseLongArray
import androidx.navigation.NavOptions

/**
 * Shared by every debounced click listener (view id -> time of the last accepted click, 300 ms window)
 * and the one NavOptions every navigate() passes.
 */
object ClickTracker {
    private val clickTimesLazy: Lazy<SparseLongArray> = lazy { SparseLongArray() }

    @JvmField
    val navOptions: NavOptions = NavOptions.Builder().build()

    /**
     * Every call returns the same array, so its entries outlive screens until someone clears them,
     * as the click test does.
     */
    @JvmStatic
    fun getClickTimes(): SparseLongArray = clickTimesLazy.value
}
