/*
 * Shows a rate prompt that the back button or an outside tap cannot close. The rate button calls
 * onRateAccepted and then dismisses; the other button only dismisses. The callback must be set
 * with setCallback after newInstance, and with no callback the rate button just closes the dialog.
 */
package com.tallelix.horrorscarywallpapers.ui.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentRateDialogBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

class RateFragmentDialog : DialogFragment() {

    private var rateFragmentCallback: IRateFragmentDialog? = null

    private var _binding: FragmentRateDialogBinding? = null
    private val binding: FragmentRateDialogBinding
        get() = _binding!!

    companion object {
        fun newInstance(): RateFragmentDialog = RateFragmentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the dialog's buttons close it.
        isCancelable = false
        this._binding = FragmentRateDialogBinding.inflate(LayoutInflater.from(this.context))
        // The transparent window background leaves only the layout's own drawing visible, and the
        // title feature is dropped while the window is still empty.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding must not be read after this; the view may be recreated while the fragment stays.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonLaunchRate.setSafeClickListener {
            rateFragmentCallback?.onRateAccepted()
            dismissAllowingStateLoss()
        }
        binding.buttonDismiss.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setCallback(callback: IRateFragmentDialog) {
        this.rateFragmentCallback = callback
    }
}
