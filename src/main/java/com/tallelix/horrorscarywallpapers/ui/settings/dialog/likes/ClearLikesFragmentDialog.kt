/*
 * Asks the user to confirm clearing likes and reports only a confirmation: agree calls
 * onClearAccepted and closes, and dismiss just closes. With isCancelable false, neither back nor
 * an outside tap ends it. The callback field is filled only by setCallback and is not restored
 * when the system recreates the dialog.
 */
package com.tallelix.horrorscarywallpapers.ui.settings.dialog.likes

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentClearLikesBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

class ClearLikesFragmentDialog : DialogFragment() {

    private var clearLikesFragmentCallback: IClearLikesFragmentDialog? = null

    private var _binding: FragmentClearLikesBinding? = null
    private val binding: FragmentClearLikesBinding
        get() = _binding!!

    companion object {
        fun newInstance(): ClearLikesFragmentDialog = ClearLikesFragmentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the dialog's buttons close it.
        isCancelable = false
        this._binding = FragmentClearLikesBinding.inflate(LayoutInflater.from(this.context))
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; the fragment instance, and its callback, can outlive
        // it.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAgree.setSafeClickListener {
            clearLikesFragmentCallback?.onClearAccepted()
            // Uses dismissAllowingStateLoss rather than dismiss, so a tap arriving after the host
            // saved its state does not throw.
            dismissAllowingStateLoss()
        }
        binding.buttonDismiss.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Replaces any earlier callback; only the last one set is called.
     */
    fun setCallback(callback: IClearLikesFragmentDialog) {
        this.clearLikesFragmentCallback = callback
    }
}
