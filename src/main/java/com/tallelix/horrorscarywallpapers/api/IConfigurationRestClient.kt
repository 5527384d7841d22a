/*
 * Abstracts fetching the app configuration for a number as an RxJava Single.
 */
package com.tallelix.horrorscarywallpapers.api

import com.tallelix.horrorscarywallpapers.data.model.ConfigurationResponse
import io.reactivex.Single

interface IConfigurationRestClient {

    fun getAppConfiguration(number: String): Single<ConfigurationResponse>
}
