/*
 * Lists favorite images as tappable thumbnails and marks those that are also in the likes list.
 * Assigning imageList or likesList redraws every row. Each bind starts a Picasso load, and its
 * result decides whether the error icon, star and liked label show. A tap hands the image to the
 * IMainPagerCallback.
 */
package com.tallelix.horrorscarywallpapers.ui.main.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.LayoutMainFavouriteItemBinding
import com.tallelix.horrorscarywallpapers.ui.main.IMainPagerCallback
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class MainFavoritesImageAdapter(
    private val callback: IMainPagerCallback
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The row count follows this list; for example, five images give five rows at positions 0 to
     * 4.
     */
    var imageList: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * It is read only for the liked label, so replacing it rebinds all rows to refresh that label.
     */
    var likesList: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMainFavouriteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainFavoriteImageViewHolder(binding)
    }

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only one holder type is ever created, so no other holder reaches this branch.
        when (holder) {
            is MainFavoriteImageViewHolder -> holder.bindView(imageList[position])
        }
    }

    /**
     * Matches by url alone and scans the whole likes list. For example, with three likes, a
     * favorite whose url equals the second one returns true on the second check.
     */
    private fun isImageLiked(imageItem: Image): Boolean {
        for (image in likesList) {
            if (image.url == imageItem.url) return true
        }
        return false
    }

    inner class MainFavoriteImageViewHolder(binding: LayoutMainFavouriteItemBinding) :
        ViewHolder(binding.root) {
        private val layoutImage = binding.root
        private val imageViewImageThumbnail = binding.imageViewFeaturedItemThumbnail
        private val imageViewImageError = binding.imageViewFeaturedItemError
        private val imageViewImageFavorite = binding.imageViewFeaturedItemStar
        private val textLiked = binding.textLiked

        fun bindView(imageItem: Image) {
            // Overlay visibility is set only inside these callbacks, once Picasso reports success
            // or failure for the preview url.
            Picasso.get().load(imageItem.previewUrl).into(imageViewImageThumbnail, object : Callback {
                override fun onSuccess() {
                    imageViewImageError.visibility = View.GONE
                    imageViewImageFavorite.visibility = View.VISIBLE
                    if(isImageLiked(imageItem)) {
                        textLiked.visibility = View.VISIBLE
                    } else {
                        textLiked.visibility = View.GONE
                    }
                }

                // A failed preview hides the star and liked label and shows the error icon
                // instead.
                override fun onError(e: Exception) {
                    imageViewImageError.visibility = View.VISIBLE
                    imageViewImageFavorite.visibility = View.GONE
                    textLiked.visibility = View.GONE
                }

            })
            // Setting the listener on each bind replaces the old one, so a recycled row reports
            // its current image.
            layoutImage.setSafeClickListener {
                callback.onImageClicked(imageItem)
            }
        }
    }
}
