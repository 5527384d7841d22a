/*
 * Implemented by the host and set through ClearLikesFragmentDialog.setCallback.
 */
package com.tallelix.horrorscarywallpapers.ui.settings.dialog.likes

/**
 * Called only from the dialog's agree button, just before it dismisses.
 */
interface IClearLikesFragmentDialog {
    fun onClearAccepted()
}
