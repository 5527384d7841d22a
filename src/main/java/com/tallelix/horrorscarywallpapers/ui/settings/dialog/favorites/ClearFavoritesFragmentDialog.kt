/*
 * Confirms clearing favourites: agree calls onClearAccepted on the callback and then dismisses,
 * and dismiss closes without calling anything. isCancelable is false, so these two buttons are the
 * only way out. The host passes its callback through setCallback; without one, agree only closes
 * the dialog.
 */
package com.tallelix.horrorscarywallpapers.ui.settings.dialog.favorites

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentClearFavoritesBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

class ClearFavoritesFragmentDialog : DialogFragment() {

    private var clearFavoritesFragmentCallback: IClearFavoritesFragmentDialog? = null

    private var _binding: FragmentClearFavoritesBinding? = null
    private val binding: FragmentClearFavoritesBinding
        get() = _binding!!

    companion object {
        fun newInstance(): ClearFavoritesFragmentDialog = ClearFavoritesFragmentDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the dialog's buttons close it.
        isCancelable = false
        this._binding = FragmentClearFavoritesBinding.inflate(LayoutInflater.from(this.context))
        // Both window calls are skipped when the dialog or its window is absent, as when the
        // fragment is shown embedded rather than as a dialog.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
            clearFavoritesFragmentCallback?.onClearAccepted()
            // Runs after the callback, so the host acts before the dialog's view and binding go
            // away; it also tolerates a host state that is already saved.
            dismissAllowingStateLoss()
        }
        binding.buttonDismiss.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setCallback(callback: IClearFavoritesFragmentDialog) {
        this.clearFavoritesFragmentCallback = callback
    }
}
