/*
 * Inflates its layout through view binding in onCreate, shows the policy title and finishes when
 * the back image is tapped; the binding exists only between onCreate and onDestroy.
 */
package com.tallelix.horrorscarywallpapers.ui.policy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.databinding.ActivityPolicyBinding
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener

/**
 * Privacy policy screen; its layout hosts PolicyFragment, which shows the policy page.
 */
class PolicyActivity : AppCompatActivity() {

    private var _binding: ActivityPolicyBinding? = null
    /**
     * Throws NullPointerException if read before onCreate or after onDestroy.
     */
    private val binding: ActivityPolicyBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textViewTitle.text = getString(R.string.policy_title)
        binding.imageViewBack.setSafeClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the binding's views from outliving the activity.
        _binding = null
    }
}
