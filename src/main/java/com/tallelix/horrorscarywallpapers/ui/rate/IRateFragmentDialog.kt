/*
 * Hosts pass an implementation to RateFragmentDialog.setCallback.
 */
package com.tallelix.horrorscarywallpapers.ui.rate

/**
 * Called only from the dialog's rate button, just before it dismisses.
 */
interface IRateFragmentDialog {
    fun onRateAccepted()
}
