/*
 * Declares the configuration GET; the leading slash resolves against the host root, and
 * sorting=trending is always sent.
 */
package com.tallelix.horrorscarywallpapers.api

import com.tallelix.horrorscarywallpapers.data.model.ConfigurationResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationRestInterface {

    @GET("/api/1/app/configuration?sorting=trending")
    fun getAppConfiguration(
        @Query("content") content: String,
        @Query("number") number: String
    ): Single<ConfigurationResponse>
}
