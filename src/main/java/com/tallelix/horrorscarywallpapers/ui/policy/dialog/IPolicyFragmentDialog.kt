/*
 * A host gives an implementation to PolicyFragmentDialog.setCallback to receive both buttons'
 * taps.
 */
package com.tallelix.horrorscarywallpapers.ui.policy.dialog

/**
 * Called from the policy dialog: accept just before it dismisses, view while it stays open.
 */
interface IPolicyFragmentDialog {
    fun onPolicyAccepted()

    fun launchPolicyView()
}
