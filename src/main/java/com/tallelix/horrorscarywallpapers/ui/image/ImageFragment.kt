/*
 * Shows a single image that the host activity passes in as a JSON intent extra, and lets the user
 * flag, favorite, like, share or set it as wallpaper. Favorites, likes and a permission-denial
 * counter are kept in an activity-scoped ImageVM. Below API 33, sharing first checks storage write
 * permission. Repeated denials switch from the system prompt to a dialog that sends the user to
 * the app's settings page, and permission is checked again when they return. Sharing and setting
 * the wallpaper both take the bitmap from the thumbnail view's drawing cache, so they use whatever
 * the thumbnail shows at the moment of the tap.
 */
package com.tallelix.horrorscarywallpapers.ui.image

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.R
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.FragmentImageBinding
import com.tallelix.horrorscarywallpapers.ui.image.dialog.FlagImageFragmentDialog
import com.tallelix.horrorscarywallpapers.ui.image.dialog.IFlagImageFragmentDialog
import com.tallelix.horrorscarywallpapers.utilities.ImageUtil
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroy; reading binding outside that window throws
     * through the !! below.
     */
    private var _binding: FragmentImageBinding? = null
    private val binding get() = _binding!!
    /**
     * Obtained with requireActivity(), so every fragment of the same activity that asks for
     * ImageVM gets this same instance.
     */
    private lateinit var viewModel: ImageVM

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A denial raises the counter that
     * shouldRequestPermissionInSettings reads.
     */
    private val writePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onSharePermissionGranted()
        } else {
            viewModel.incrementPermissionDeniedCount()
        }
    }

    /**
     * The settings screen returns no grant result, so the result is ignored and the permission is
     * read again directly.
     */
    private val settingsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Clears the exit status that requestWritePermissionInSettings set to true just before
        // leaving for settings.
        TalleLixApplication.lifecycleListener.updateExitStatus(false)
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // If permission is still missing, nothing happens and the denial counter is left
        // unchanged.
        if (isPermissionGranted) {
            viewModel.resetPermissionDeniedCount()
            onSharePermissionGranted()
        }
    }

    companion object {
        const val FLAG_EMAIL = "flag-reports@wallpapers.example"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[ImageVM::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initButtons()
        initImage()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initButtons() {
        // Decoded from the "imageItem" extra; initImage decodes the same extra again, so the two
        // methods hold equal but separate Image objects.
        val imageItem = Gson().fromJson(
            requireActivity().intent.getStringExtra("imageItem"),
            Image::class.java
        )

        binding.imageViewFlag.setSafeClickListener {
            // A new dialog is created on every tap, and its callback is set before it is added, so
            // accepting the flag always reaches launchFlagView.
            val flagImageFragmentDialog = FlagImageFragmentDialog.newInstance()

            flagImageFragmentDialog.setCallback(object : IFlagImageFragmentDialog {
                override fun onFlagAccepted() {
                    launchFlagView(imageItem)
                }
            })

            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.add(flagImageFragmentDialog, "FLAG_IMAGE_FRAGMENT")
            // commitAllowingStateLoss lets the dialog be added even after the host state has been
            // saved, at the cost of the dialog not being restored.
            fragmentTransaction.commitAllowingStateLoss()
        }

        //Favorites
        if (viewModel.isImageFavorite(imageItem)) {
            binding.imageViewFavoriteFilled.visibility = View.VISIBLE
            binding.imageViewFavoriteBorder.visibility = View.GONE
        } else {
            binding.imageViewFavoriteFilled.visibility = View.GONE
            binding.imageViewFavoriteBorder.visibility = View.VISIBLE
        }

        binding.imageViewFavoriteBorder.setSafeClickListener {
            viewModel.addImageToFavorites(imageItem)
            binding.imageViewFavoriteBorder.visibility = View.GONE
            binding.imageViewFavoriteFilled.visibility = View.VISIBLE
        }
        binding.imageViewFavoriteFilled.setSafeClickListener {
            viewModel.removeImageFromFavorites(imageItem)
            binding.imageViewFavoriteBorder.visibility = View.VISIBLE
            binding.imageViewFavoriteFilled.visibility = View.GONE
        }

        //Likes
        binding.imageThumbDown.setSafeClickListener {
            // A thumbs-down only hides the buttons and shows a toast; nothing is stored, so the
            // thumbs appear again next time unless the image was liked.
            binding.layoutThumbs.visibility = View.GONE
            Toast.makeText(
                requireContext(),
                getString(R.string.image_unliked),
                Toast.LENGTH_LONG
            ).show()
        }
        binding.imageThumbUp.setSafeClickListener {
            binding.layoutThumbs.visibility = View.GONE
            binding.textLiked.visibility = View.VISIBLE
            viewModel.addImageToLikes(imageItem)
        }
        // A like that is already stored hides the thumbs and shows the liked text from the start.
        if (viewModel.isImageLiked(imageItem)) {
            binding.layoutThumbs.visibility = View.GONE
            binding.textLiked.visibility = View.VISIBLE
        }

        binding.imageViewBack.setSafeClickListener {
            requireActivity().finish()
        }
        binding.imageViewShare.setSafeClickListener {
            shareImage()
        }
        binding.imageViewWallpaper.setSafeClickListener {
            updateWallpaper()
        }
    }

    private fun initImage() {
        val imageItem = Gson().fromJson(
            requireActivity().intent.getStringExtra("imageItem"),
            Image::class.java
        )

        Picasso.get()
            .load(imageItem.previewUrl)
            .into(binding.imageViewImageThumbnail)

        binding.textViewImageViewsCount.text = getString(
            R.string.main_item_views_count,
            imageItem.viewsCount.toString()
        )
        binding.textViewImageSharesCount.text = getString(
            R.string.main_item_shares_count,
            imageItem.sharesCount.toString()
        )
    }

    private fun shareImage() {
        // On API 33 and above the check is skipped and permission is treated as granted.
        val isPermissionGranted = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
            else -> ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (isPermissionGranted) {
            // A successful grant resets the counter, so a later run of denials starts again from
            // zero.
            viewModel.resetPermissionDeniedCount()
            onSharePermissionGranted()
        } else {
            requestWritePermission()
        }
    }

    private fun requestWritePermission() {
        // The dialog cannot be cancelled, so its only way out is the button that opens settings.
        if (viewModel.shouldRequestPermissionInSettings()) {
            val alertDialogBuilder =
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            alertDialogBuilder.setTitle(getString(R.string.image_permission_dialog_title))
            alertDialogBuilder.setMessage(getString(R.string.image_permission_dialog_content))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.image_permission_dialog_button)) { _, _ ->
                    requestWritePermissionInSettings()
                }

            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.show()

        } else {
            writePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun requestWritePermissionInSettings() {
        Toast.makeText(
            requireContext(),
            getString(R.string.image_permission_toast),
            Toast.LENGTH_LONG
        ).show()
        // For a package named p, the URI becomes package:p, which opens this app's details page in
        // system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        // Set to true before leaving for settings; settingsActivityLauncher's callback sets it
        // back to false.
        TalleLixApplication.lifecycleListener.updateExitStatus(true)
        settingsActivityLauncher.launch(intent)
    }

    private fun onSharePermissionGranted() {
        Toast.makeText(
            requireContext(),
            getString(R.string.image_saving),
            Toast.LENGTH_LONG
        ).show()
        lifecycleScope.launch {
            // The shared file is captured from the view's drawing cache, on the main thread as
            // views require, so it is the preview image as currently rendered at the view's size,
            // not a separate download. Only the save runs on IO.
            binding.imageViewImageThumbnail.isDrawingCacheEnabled = true
            binding.imageViewImageThumbnail.buildDrawingCache()
            val bitmap: Bitmap = binding.imageViewImageThumbnail.drawingCache
            // Stops before saving if the fragment has been detached or the activity is finishing.
            if (!isAdded || requireActivity().isFinishing) {
                return@launch
            }
            // The save runs on IO. From API 29 ImageUtil.saveImage is used, below that
            // saveImageLegacy; a null URI means nothing is shared.
            val uri = withContext(Dispatchers.IO) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageUtil.saveImage(bitmap, requireActivity().contentResolver)
                } else {
                    ImageUtil.saveImageLegacy(bitmap, requireActivity().contentResolver)
                }
            }

            // The cache is turned off after the save. The isAdded check and the catches cover the
            // fragment or binding being gone after the IO suspension.
            try {
                if (isAdded && !requireActivity().isFinishing)
                    binding.imageViewImageThumbnail.isDrawingCacheEnabled = false
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            // Checked again because the fragment may have been detached while the save was
            // running.
            if (!isAdded || requireActivity().isFinishing) {
                return@launch
            }
            if (uri != null) {
                // The saved image's URI goes in EXTRA_STREAM with a JPEG MIME type so receiving
                // apps can read it.
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(share, "Share Image"))
            }
        }
    }

    private fun updateWallpaper() {
        // Runs on the main thread, as the view's drawing cache requires; only setBitmap runs on IO.
        lifecycleScope.launch {
            binding.imageViewImageThumbnail.isDrawingCacheEnabled = true
            binding.imageViewImageThumbnail.buildDrawingCache()
            val bitmap: Bitmap = binding.imageViewImageThumbnail.drawingCache
            try {
                // setBitmap signals failure with IOException, which the catch below turns into an
                // error toast; other exceptions are not caught here.
                withContext(Dispatchers.IO) {
                    WallpaperManager.getInstance(requireContext())
                        .setBitmap(bitmap)
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.image_wallpaper_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.image_wallpaper_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                // Runs whether or not setBitmap failed, so the drawing cache is always turned off;
                // the NPE catch covers the binding having been cleared.
                try {
                    binding.imageViewImageThumbnail.isDrawingCacheEnabled = false
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun launchFlagView(imageItem: Image) {
        // Used as the selector: the mailto SENDTO intent limits the chooser to email apps, while
        // the SEND intent carries the recipient, subject and body.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        val send = Intent(Intent.ACTION_SEND)
        send.putExtra(Intent.EXTRA_EMAIL, arrayOf(FLAG_EMAIL))
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.image_flag_email_subject))
        // The body includes the image's preview URL so the report identifies which image was
        // flagged.
        send.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.image_flag_email_content, imageItem.previewUrl)
        )
        send.selector = emailIntent
        startActivity(
            Intent.createChooser(
                send,
                getString(R.string.image_flag_email_chooser)
            )
        )
    }
}
