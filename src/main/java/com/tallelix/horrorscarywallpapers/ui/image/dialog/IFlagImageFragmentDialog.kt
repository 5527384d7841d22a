/*
 * Receives notice that the user pressed agree in the flag dialog.
 */
package com.tallelix.horrorscarywallpapers.ui.image.dialog

interface IFlagImageFragmentDialog {
    fun onFlagAccepted()
}
