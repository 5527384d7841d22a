package com.tallelix.horrorscarywallpapers.utilities

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat

import com.tallelix.horrorscarywallpapers.R
import com.google.android.material.snackbar.Snackbar

/**
 * Customizes the appearance of a [Snackbar] to match the app's theme.
 * Applies a custom font, icon, margins, and rounded background.
 *
 * @param context The [Context] used to access resources and fonts.
 * @return The customized [Snackbar].
 */
fun Snackbar.customizeSnackbarLayout(context: Context): Snackbar {
    val snackbarView = view // Access the root view of the Snackbar
    val textView =
        snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

    // Set custom error icon (must be added to res/drawable)
    val iconResId = R.drawable.baseline_error
    // The icon goes at the start of the text at its intrinsic size.
    textView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    val iconPadding =
        textView.resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding) // Get icon padding from dimen
    textView.compoundDrawablePadding = iconPadding

    // Set custom font size and typeface
    val fontSize = textView.resources.getDimension(R.dimen.snackbar_font_size) // Get font size
    // getDimension already returns pixels, so the size is applied as PX to avoid scaling it twice.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    val font =
        ResourcesCompat.getFont(context, R.font.firasans_regular) // Load font (must be in res/font)
    // getFont can return null, and then the default typeface stays.
    font?.let { textView.typeface = it }

    // Set minimum height and vertical centering for the text
    val minHeight = textView.resources.getDimension(R.dimen.snackbar_height).toInt()
    textView.minimumHeight = minHeight
    textView.gravity = Gravity.CENTER_VERTICAL

    // Set margins for the Snackbar view
    val layoutParams = snackbarView.layoutParams
    // Only these four parent layout types get margins; any other gives null and the margin step is
    // skipped.
    val params: ViewGroup.MarginLayoutParams? = when (layoutParams) {
        is CoordinatorLayout.LayoutParams -> layoutParams
        is FrameLayout.LayoutParams -> layoutParams
        is RelativeLayout.LayoutParams -> layoutParams
        is ConstraintLayout.LayoutParams -> layoutParams
        else -> null
    }
    params?.let {
        // Left and right share one dimen; the top margin is always 0.
        it.setMargins(
            context.resources.getDimension(R.dimen.snackbar_margin_horizontal).toInt(),
            0,
            context.resources.getDimension(R.dimen.snackbar_margin_horizontal).toInt(),
            context.resources.getDimension(R.dimen.snackbar_margin_bottom).toInt()
        )
        snackbarView.layoutParams = it
    }
    // Set minimum height and margins for the Snackbar view
    snackbarView.minimumHeight = context.resources.getDimension(R.dimen.snackbar_height).toInt()
    snackbarView.layoutParams = params

    // Apply a custom rounded background
    snackbarView.setBackgroundResource(R.drawable.rounded_card_snackbar)

    // Returns the same Snackbar so calls can chain, for example
    // customizeSnackbarLayout(context).show().
    return this
}

/**
 * Sets a safe click listener on a [View] to prevent rapid repeated clicks.
 *
 * @param onSafeClick Lambda function to execute on safe click.
 */
fun View.setSafeClickListener(onSafeClick: (v: View) -> Unit) {
    // Each view gets its own listener with the default 1000 ms window, so throttling is per view.
    val safeClickListener = OnSafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
