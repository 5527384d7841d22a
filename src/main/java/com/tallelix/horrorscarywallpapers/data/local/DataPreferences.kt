/*
 * Persists app settings and counters in the default SharedPreferences. The configuration and the
 * favorites and likes lists are stored as Gson JSON strings, beside flags and integer counters.
 * Each read falls back to null, false or 0 when its key is missing. When sharedPreferences is
 * null, every read returns those defaults and every write is dropped. Writes use apply.
 */
package com.tallelix.horrorscarywallpapers.data.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.tallelix.horrorscarywallpapers.data.model.Configuration
import com.tallelix.horrorscarywallpapers.data.model.Image
import com.google.gson.Gson

class DataPreferences(private var sharedPreferences: SharedPreferences? = null) {

    companion object {
        private var instance: DataPreferences? = null

        /**
         * Returns the cached instance when one is set, otherwise a new DataPreferences over the
         * context's default preferences.
         */
        fun getInstance(context: Context): DataPreferences {
            instance?.let { return it }
            return DataPreferences(context)
        }
    }

    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    val configuration: Configuration?
        get() {
            val dataString = sharedPreferences?.getString("configuration", "") ?: ""
            // An empty or missing string means nothing was saved yet, so null is returned without
            // parsing.
            if (dataString.isEmpty()) return null
            return Gson().fromJson(dataString, Configuration::class.java)
        }

    fun updateConfiguration(configuration: Configuration) {
        val dataString = Gson().toJson(configuration)
        // apply writes to disk in the background, but a configuration read right after already
        // sees the new JSON.
        sharedPreferences?.edit()?.putString("configuration", dataString)?.apply()
    }

    val sessionNavigationCount: Int
        get() = sharedPreferences?.getInt("app_session_navigation_count", 0) ?: 0

    val appOpenCount: Int
        get() = sharedPreferences?.getInt("app_open_count", 0) ?: 0

    val isPolicyAccepted: Boolean
        get() = sharedPreferences?.getBoolean("policy_accepted", false) ?: false

    fun setPolicyAccepted() {
        // Once set, no method here clears it.
        sharedPreferences?.edit()?.putBoolean("policy_accepted", true)?.apply()
    }

    val isRateAccepted: Boolean
        get() = sharedPreferences?.getBoolean("rate_accepted", false) ?: false

    fun setRateAccepted() {
        sharedPreferences?.edit()?.putBoolean("rate_accepted", true)?.apply()
    }

    val permissionDeniedCount: Int
        get() = sharedPreferences?.getInt("permission_denied_count", 0) ?: 0

    val favorites: ArrayList<Image>?
        get() {
            val dataString = sharedPreferences?.getString("favorites", "") ?: ""
            if (dataString.isEmpty()) return null
            // The TypeToken subclass keeps the ArrayList<Image> element type, which a plain class
            // literal would lose at runtime.
            return Gson().fromJson<ArrayList<Image>>(dataString, GetFavoritesImageType().type)
        }

    fun updateFavorites(favorites: ArrayList<Image>) {
        val dataString = Gson().toJson(favorites, UpdateFavoritesImageType().type)
        sharedPreferences?.edit()?.putString("favorites", dataString)?.apply()
    }

    val likes: ArrayList<Image>?
        get() {
            val dataString = sharedPreferences?.getString("likes", "") ?: ""
            if (dataString.isEmpty()) return null
            return Gson().fromJson<ArrayList<Image>>(dataString, GetLikesImageType().type)
        }

    fun updateLikes(likes: ArrayList<Image>) {
        val dataString = Gson().toJson(likes, UpdateLikesImageType().type)
        sharedPreferences?.edit()?.putString("likes", dataString)?.apply()
    }

    fun resetPermissionDeniedCount() {
        sharedPreferences?.edit()?.putInt("permission_denied_count", 0)?.apply()
    }

    fun incrementPermissionDeniedCount() {
        // Reads the current count, then writes it plus one. Because apply updates the in-memory
        // value at once, two calls in a row take the count from 0 to 2.
        sharedPreferences?.edit()?.putInt("permission_denied_count", permissionDeniedCount + 1)?.apply()
    }

    fun resetSessionNavigationCount() {
        sharedPreferences?.edit()?.putInt("app_session_navigation_count", 0)?.apply()
    }

    fun incrementSessionNavigationCount() {
        sharedPreferences?.edit()?.putInt("app_session_navigation_count", sessionNavigationCount + 1)?.apply()
    }

    fun incrementAppOpenCount() {
        sharedPreferences?.edit()?.putInt("app_open_count", appOpenCount + 1)?.apply()
    }
}
