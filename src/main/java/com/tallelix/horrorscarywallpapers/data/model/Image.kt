package com.tallelix.horrorscarywallpapers.data.model

/**
 * Holds one image's title, description, two URLs, and view and share counts.
 */
data class Image(
    val title : String,
    val description : String,
    val url : String,
    val previewUrl : String,
    val viewsCount : Int,
    val sharesCount : Int
)
