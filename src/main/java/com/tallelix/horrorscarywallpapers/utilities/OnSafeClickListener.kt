package com.tallelix.horrorscarywallpapers.utilities

import android.os.SystemClock
import android.view.View

/**
 * A custom [View.OnClickListener] that ignores repeated clicks within a specified interval.
 *
 * Prevents accidental double clicks and improves user experience for buttons and actions.
 *
 * @property defaultInterval The minimum time (in milliseconds) required between clicks.
 * @property onSafeClick Lambda to execute when a valid click occurs.
 */
class OnSafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    /**
     * The timestamp of the last valid click (in milliseconds since boot).
     */
    private var lastTimeClicked: Long = 0

    /**
     * Handles the click event. Ignores clicks that occur within [defaultInterval] of the last click.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // elapsedRealtime is unaffected by wall-clock changes. With 1000 ms, a click at 5000 runs,
        // one at 5600 is dropped, and one at 6000 runs.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks move the timestamp, so dropped clicks never extend the window.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
