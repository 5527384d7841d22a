/*
 * Gson type token for ArrayList<Image>, used when reading stored favorites.
 */
package com.tallelix.horrorscarywallpapers.data.local

import com.tallelix.horrorscarywallpapers.data.model.Image
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class GetFavoritesImageType : TypeToken<ArrayList<Image>>()
