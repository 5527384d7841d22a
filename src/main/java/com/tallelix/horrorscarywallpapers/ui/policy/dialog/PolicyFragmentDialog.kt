/*
 * Shows a policy dialog that the back button and outside taps cannot close. Its accept button
 * notifies the callback and then dismisses, while the view button only notifies. Hosts create it
 * with newInstance and then call setCallback. The callback lives in a plain field, so a dialog
 * recreated by the system reacts to taps only after setCallback is called again.
 */
package com.tallelix.horrorscarywallpapers.ui.policy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentPolicyDialogBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

class PolicyFragmentDialog : DialogFragment() {

    private var policyFragmentCallback: IPolicyFragmentDialog? = null

    private var _binding: FragmentPolicyDialogBinding? = null
    private val binding: FragmentPolicyDialogBinding
        get() = _binding!!

    companion object {
        fun newInstance(): PolicyFragmentDialog = PolicyFragmentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the dialog's buttons close it.
        isCancelable = false
        this._binding = FragmentPolicyDialogBinding.inflate(LayoutInflater.from(this.context))
        // requestFeature takes effect only before content reaches the window, and the dialog
        // receives this view only after onCreateView returns.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the view can be destroyed while the fragment lives on; binding
        // throws after this.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAcceptPolicy.setSafeClickListener {
            policyFragmentCallback?.onPolicyAccepted()
            // Unlike dismiss, this does not throw when the host has already saved its state.
            dismissAllowingStateLoss()
        }
        // Viewing the policy leaves the dialog open: the start goes on only once it is accepted.
        binding.buttonLaunchPolicy.setSafeClickListener {
            policyFragmentCallback?.launchPolicyView()
        }
    }

    fun setCallback(callback: IPolicyFragmentDialog) {
        this.policyFragmentCallback = callback
    }
}
