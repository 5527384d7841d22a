/*
 * Builds one Retrofit client for the configuration endpoint and forwards calls to it, always
 * sending content "default" with the caller's number.
 */
package com.tallelix.horrorscarywallpapers.api

import com.tallelix.horrorscarywallpapers.data.model.ConfigurationResponse
import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ConfigurationRestClient : IConfigurationRestClient {

    private var restInterface: ConfigurationRestInterface

    companion object {
        const val BACKEND_URL = "https://api.configserver.example/"
    }

    init {
        // Nulls are serialised in JSON and responses come back as RxJava2 Singles. The base URL
        // can be overridden with the configuration.server.url system property, otherwise
        // BACKEND_URL is used.
        val retrofit: Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("configuration.server.url", BACKEND_URL))
            .build()

        restInterface = retrofit.create(ConfigurationRestInterface::class.java)
    }

    /**
     * The returned Single performs the request when it is subscribed.
     */
    override fun getAppConfiguration(number: String): Single<ConfigurationResponse> {
        return restInterface.getAppConfiguration(content = "default", number = number)
    }
}
