/*
 * Lets page adapters tell their host which image the user tapped.
 */
package com.tallelix.horrorscarywallpapers.ui.main

import com.tallelix.horrorscarywallpapers.data.model.Image

interface IMainPagerCallback {
    fun onImageClicked(imageItem: Image)
}
