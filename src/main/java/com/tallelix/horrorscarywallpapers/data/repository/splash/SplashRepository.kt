/*
 * Runs the startup bookkeeping and the configuration fetch. getRemoteConfiguration asks the client
 * for the configuration. mapResponse then stores a usable one in DataPreferences, where the other
 * repositories read it, or falls back to the last stored copy.
 */
package com.tallelix.horrorscarywallpapers.data.repository.splash

import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.api.ConfigurationRestClient
import com.tallelix.horrorscarywallpapers.api.IConfigurationRestClient
import com.tallelix.horrorscarywallpapers.data.local.DataPreferences
import com.tallelix.horrorscarywallpapers.data.model.Configuration
import com.tallelix.horrorscarywallpapers.data.model.ConfigurationResponse

import io.reactivex.Single

class SplashRepository(private val client: IConfigurationRestClient = ConfigurationRestClient(), private val dataPreferences: DataPreferences = DataPreferences.getInstance(TalleLixApplication.context)): ISplashRepository {

    override fun incrementAppOpenCount() {
        dataPreferences.incrementAppOpenCount()
    }

    override fun resetSessionNavigationCount() {
        dataPreferences.resetSessionNavigationCount()
    }

    override fun isPolicyAccepted(): Boolean {
        return dataPreferences.isPolicyAccepted
    }

    override fun onPolicyAccepted() {
        dataPreferences.setPolicyAccepted()
    }

    override fun getRemoteConfiguration(number: String): Single<Configuration> {
        // flatMap lets mapResponse replace the value with a stored copy or an error; an error from
        // the client itself passes through untouched.
        return client.getAppConfiguration(number).flatMap { response ->
            mapResponse(response)
        }
    }

    // Falls back to the stored configuration when the response carries no images
    private fun mapResponse(response: ConfigurationResponse): Single<Configuration> {
        // A null configuration already makes isNullOrEmpty true, so any response with no
        // configuration or no images takes this branch, whatever its status.
        if((response.status && response.configuration == null) || response.configuration?.imageList.isNullOrEmpty()) {
            val configuration = dataPreferences.configuration
            return if(configuration != null) {
                Single.just(configuration)
            } else {
                Single.error(Throwable())
            }
        } else {
            // Stored before emitting, so later reads of dataPreferences.configuration see it.
            response.configuration!!.let {
                dataPreferences.updateConfiguration(it)
                return Single.just(it)
            }
        }
    }

}
