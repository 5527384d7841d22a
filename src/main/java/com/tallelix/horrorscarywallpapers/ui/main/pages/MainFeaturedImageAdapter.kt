/*
 * Binds featured images into list cells, loads each preview with Picasso and reports taps to an
 * IMainPagerCallback. Two lists are kept: imageList decides which rows exist, and likesList only
 * decides whether a row shows its liked label. Each list setter redraws every row, so assigning a
 * new likes list refreshes the labels without changing which items appear. Like status is matched
 * by url. The error icon, star and label are set only after Picasso reports that the load
 * succeeded or failed.
 */
package com.tallelix.horrorscarywallpapers.ui.main.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.LayoutMainFeaturedItemBinding
import com.tallelix.horrorscarywallpapers.ui.main.IMainPagerCallback
import com.tallelix.horrorscarywallpapers.utilities.setSafeClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class MainFeaturedImageAdapter constructor(private val callback: IMainPagerCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment calls notifyDataSetChanged with no diffing, so every visible row is rebound;
     * changes reach the UI only through assignment.
     */
    var imageList: List<Image> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The fragments set this in onResume, and the rebind it triggers recomputes each row's liked
     * label.
     */
    var likesList: List<Image> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MainFeaturedImageViewHolder(binding: LayoutMainFeaturedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val layoutImage: View = binding.root
        private val imageViewImageThumbnail: ImageView = binding.imageViewFeaturedItemThumbnail
        internal val imageViewImageError: ImageView =  binding.imageViewFeaturedItemError
        internal val imageViewImageStar: ImageView =  binding.imageViewFeaturedItemStar
        internal val textLiked: TextView =  binding.textLiked

        fun bindView(imageItem: Image) {
            // The callbacks run after loading ends, so the visibility changes below happen after
            // bindView returns.
            Picasso.get().load(imageItem.previewUrl).into(imageViewImageThumbnail, object : Callback {
                override fun onSuccess() {
                    imageViewImageError.visibility = View.GONE
                    imageViewImageStar.visibility = View.VISIBLE
                    // The liked label is decided only when the thumbnail loads successfully.
                    if(isImageLiked(imageItem)){
                        textLiked.visibility = View.VISIBLE
                    }else{
                        textLiked.visibility = View.GONE
                    }
                }

                override fun onError(e: Exception?) {
                    imageViewImageError.visibility = View.VISIBLE
                    imageViewImageStar.visibility = View.GONE
                }
            })

            // The lambda captures this bind's item, so a tap reports the Image most recently bound
            // to this holder.
            layoutImage.setSafeClickListener {
                callback.onImageClicked(imageItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutMainFeaturedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainFeaturedImageViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates MainFeaturedImageViewHolder, so this check passes
        // for every holder made by this adapter.
        if (holder is MainFeaturedImageViewHolder) {
            holder.bindView(imageList[position])
        }
    }

    /**
     * Scans likesList for a matching url. For example, if the image's url equals the second liked
     * item's url, the index is 1 and the result is true; with no match the index is -1 and the
     * result is false. The scan runs once for each successful bind.
     */
    internal fun isImageLiked(imageItem: Image): Boolean {
        val index = likesList.indexOfFirst { it.url == imageItem.url }

        return index >= 0
    }
}
