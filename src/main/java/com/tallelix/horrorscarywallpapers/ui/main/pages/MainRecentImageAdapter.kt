/*
 * Shows a list of images as rows whose thumbnails load through Picasso, marking rows whose image
 * appears in a separate likes list. The fragment assigns imageList and likesList, each assignment
 * redraws every row, and each bound row reports taps to the supplied callback with its image.
 */
package com.tallelix.horrorscarywallpapers.ui.main.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.LayoutMainRecentItemBinding
import com.tallelix.horrorscarywallpapers.ui.main.IMainPagerCallback
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class MainRecentImageAdapter(
    private val callback: IMainPagerCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment calls notifyDataSetChanged, so every visible row is rebound rather than just
     * the changed ones.
     */
    var imageList: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Changes no row count. Assigning it only rebinds rows so the liked label is worked out again.
     */
    var likesList: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutMainRecentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MainRecentImageViewHolder(
            binding
        )
    }

    /**
     * Row count comes from imageList alone; an empty list shows no rows.
     */
    override fun getItemCount(): Int = imageList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds MainRecentImageViewHolder, so this branch matches
        // every holder the adapter creates.
        when (holder) {
            is MainRecentImageViewHolder -> {
                holder.bindView(imageList[position])
            }
        }
    }

    inner class MainRecentImageViewHolder(binding: LayoutMainRecentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val layoutImage: View = binding.root

        private val imageViewImageThumbnail: ImageView = binding.imageViewRecentItemThumbnail
        val imageViewImageError: ImageView = binding.imageViewRecentItemError
        val textLiked: TextView = binding.textLiked

        fun bindView(
            imageItem: Image
        ) {

            // The liked label and error image change only inside these callbacks, after Picasso
            // finishes. onError shows the error image and leaves textLiked as it was.
            Picasso.get().load(imageItem.previewUrl).into(
                imageViewImageThumbnail,
                object : Callback {
                    override fun onSuccess() {
                        imageViewImageError.visibility = View.GONE
                        if (isImageLiked(imageItem)) {
                            textLiked.visibility = View.VISIBLE
                        } else {
                            textLiked.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Exception?) {
                        imageViewImageError.visibility = View.VISIBLE
                    }
                }
            )

            // The listener is set again on each bind, so a recycled holder reports the image it
            // currently shows.
            layoutImage.setSafeClickListener {
                callback.onImageClicked(imageItem)
            }
        }
    }

    /**
     * Matches by url rather than object identity, so a separate Image object with the same url
     * counts as liked. An empty likesList gives false, and each call scans the whole list.
     */
    internal fun isImageLiked(imageItem: Image) = likesList.any { it.url == imageItem.url }

}
