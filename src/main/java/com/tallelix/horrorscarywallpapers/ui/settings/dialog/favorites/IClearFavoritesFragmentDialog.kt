/*
 * Implemented by the host and set through ClearFavoritesFragmentDialog.setCallback.
 */
package com.tallelix.horrorscarywallpapers.ui.settings.dialog.favorites

/**
 * Called only from the dialog's agree button, just before it dismisses.
 */
interface IClearFavoritesFragmentDialog {
    fun onClearAccepted()
}
