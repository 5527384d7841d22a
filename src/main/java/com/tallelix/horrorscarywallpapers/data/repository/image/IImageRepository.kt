/*
 * Declares the per-image state the app keeps: a running count of permission denials, and whether
 * an image is in the favorites or likes list.
 */
package com.tallelix.horrorscarywallpapers.data.repository.image

import com.tallelix.horrorscarywallpapers.data.model.Image

interface IImageRepository {

    fun incrementPermissionDeniedCount()

    fun resetPermissionDeniedCount()

    fun shouldRequestPermissionInSettings(): Boolean

    fun isImageFavorite(image: Image): Boolean

    fun addImageToFavorites(image: Image)

    fun removeImageFromFavorites(image: Image)

    fun isImageLiked(image: Image): Boolean

    fun addImageToLikes(image: Image)

}
