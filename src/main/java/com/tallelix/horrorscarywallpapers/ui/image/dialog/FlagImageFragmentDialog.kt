/*
 * Shows a non-cancelable confirmation dialog with agree and dismiss buttons. The owner registers
 * an IFlagImageFragmentDialog through setCallback; pressing agree notifies it and then closes the
 * dialog, while dismiss only closes it. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.tallelix.horrorscarywallpapers.ui.image.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentFlagImageBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

class FlagImageFragmentDialog : DialogFragment() {

    /**
     * Stays null until setCallback runs; with no callback, agree just closes the dialog.
     */
    private var flagImageFragmentCallback: IFlagImageFragmentDialog? = null

    private var _binding: FragmentFlagImageBinding? = null
    private val binding: FragmentFlagImageBinding
        get() = _binding!!

    companion object {
        fun newInstance(): FlagImageFragmentDialog = FlagImageFragmentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches cannot close it, so the user must press one of the two
        // buttons.
        isCancelable = false
        this._binding = FragmentFlagImageBinding.inflate(LayoutInflater.from(this.context))
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before content is set, so this runs while the view
            // is still being created.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAgree.setSafeClickListener {
            flagImageFragmentCallback?.onFlagAccepted()
            // Allows the dialog to close even after the host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.buttonDismiss.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setCallback(callback: IFlagImageFragmentDialog) {
        this.flagImageFragmentCallback = callback
    }
}
