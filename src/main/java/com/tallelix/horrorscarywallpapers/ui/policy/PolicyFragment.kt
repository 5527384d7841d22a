/*
 * Inflates a WebView layout in onCreateView and, once the view exists, loads the packaged policy
 * page into it; nothing else is read or written.
 */
package com.tallelix.horrorscarywallpapers.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tallelix.horrorscarywallpapers.databinding.FragmentPolicyBinding

/**
 * Shows the privacy policy page that ships with the app.
 */
class PolicyFragment : Fragment() {

    private var _binding: FragmentPolicyBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * The android_asset path makes the WebView read the page from the APK's assets, so it
         * loads with no network.
         */
        const val POLICY_URL = "file:///android_asset/policy.html"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is already set here.
        binding.webViewPolicy.loadUrl(POLICY_URL)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
