package com.tallelix.horrorscarywallpapers.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.databinding.FragmentSettingsBinding
import com.tallelix.horrorscarywallpapers.ui.policy.PolicyActivity
import com.tallelix.horrorscarywallpapers.ui.settings.dialog.favorites.ClearFavoritesFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.settings.dialog.favorites.IClearFavoritesFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.settings.dialog.likes.ClearLikesFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.settings.dialog.likes.IClearLikesFragmentDialog
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Settings list: each row opens a confirmation dialog, another screen or an external app, and
 * state changes go through the activity-scoped SettingsVM.
 */
class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: SettingsVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Activity scope shares the view model with SettingsActivity.
        viewModel = ViewModelProvider(requireActivity())[SettingsVM::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initSettingsButtons()
    }

    /**
     * Checked on every resume, so the rate row updates after returning from the store.
     */
    override fun onResume() {
        super.onResume()
        // Determine if rate item on settings should be visible or not
        if (viewModel.shouldPromptSettingsRate()) {
            binding.layoutRate.visibility = View.VISIBLE
        } else {
            binding.layoutRate.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initBackButton() {

        binding.imageViewBack.setSafeClickListener {
            // Finish activity
            requireActivity().finish()
        }
    }

    private fun initSettingsButtons() {

        // Data is cleared only from the dialog's accept callback. Committing with state loss
        // avoids an exception when the click lands after the state was saved, but such a dialog is
        // not restored.
        binding.layoutFavorites.setSafeClickListener {
            // Show clear favorites dialog
            val clearFavoritesFragmentDialog = ClearFavoritesFragmentDialog.newInstance()
            clearFavoritesFragmentDialog.setCallback(object : IClearFavoritesFragmentDialog {
                override fun onClearAccepted() {
                    // Clear favorites
                    viewModel.clearFavorites()
                }

            })
            // Launch dialog
            parentFragmentManager.beginTransaction()
                .add(clearFavoritesFragmentDialog, "CLEAR_FAVORITES_FRAGMENT")
                .commitAllowingStateLoss()
        }

        binding.layoutLikes.setSafeClickListener {
            // Show clear likes dialog
            val clearLikesFragmentDialog = ClearLikesFragmentDialog.newInstance()
            clearLikesFragmentDialog.setCallback(object : IClearLikesFragmentDialog {
                override fun onClearAccepted() {
                    // Clear likes
                    viewModel.clearLikes()
                }
            })
            // Launch dialog
            parentFragmentManager.beginTransaction()
                .add(clearLikesFragmentDialog, "CLEAR_LIKES_FRAGMENT")
                .commitAllowingStateLoss()
        }

        // requestReviewFlow is asynchronous; if it fails, the store listing opens instead. An answer
        // that arrives after the screen is gone is dropped.
        binding.layoutRate.setSafeClickListener {
            // Try to use Google Play In-App Review, that allows to show an in-app alert provided by Play Store
            val reviewManager = ReviewManagerFactory.create(requireActivity())
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (_binding == null) return@addOnCompleteListener
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                    // This completes whether or not the user actually reviewed, so any finished
                    // flow counts as accepted.
                    flow.addOnCompleteListener {
                        // Notify settings view the new state of the rate / review action
                        viewModel.onRateAccepted()
                        // Hide rate item, if the screen is still there
                        _binding?.layoutRate?.visibility = View.GONE
                    }
                } else {
                    // In-app review could not be requested, open the store listing instead
                    launchRateView()
                }
            }

        }

        binding.layoutPolicy.setSafeClickListener {
            // Launch privacy policy screen
            startActivity(Intent(requireActivity(), PolicyActivity::class.java))
        }

        binding.layoutMoreApps.setSafeClickListener {
            // Launch Google Play to let user see more apps from developer
            try {
                // If no app can open the link, the exception is only logged and nothing is shown.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(DEVELOPER_URL)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
            }
        }

        binding.layoutContact.setSafeClickListener {
            // Launch feedback to developer
            // Email intent
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            // The selector limits the chooser to apps that handle mailto, while the ACTION_SEND
            // intent carries the address and subject.
            emailSelectorIntent.data = Uri.parse("mailto:")
            // Compose a message
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(DEVELOPER_EMAIL))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_contact_subject, getString(R.string.app_name)))
            // Add email selector
            emailIntent.selector = emailSelectorIntent
            // Start email client app
            startActivity(
                Intent.createChooser(
                    emailIntent, getString(R.string.settings_contact_chooser)))
        }
    }

    private fun launchRateView() {
        // Start google play with app listing
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
            // Opens the store in its own task rather than on top of this one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Rate state is recorded only after the store activity starts; on
            // ActivityNotFoundException the row stays visible.
            startActivity(intent)
            // Notify settings view the new state of the rate action
            viewModel.onRateAccepted()
            // Hide rate item
            binding.layoutRate.visibility = View.GONE
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    companion object {
        // Url of google play developer page
        const val DEVELOPER_URL =
            "https://play.google.com/store/apps/developer?id=Example+Developer"
        // Email for contact form
        const val DEVELOPER_EMAIL = "contact@developer.example"
    }

}
