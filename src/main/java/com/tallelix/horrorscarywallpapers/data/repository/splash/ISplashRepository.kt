/*
 * Declares the startup work: updating the open and session counters, the policy acceptance flag,
 * and fetching the remote configuration.
 */
package com.tallelix.horrorscarywallpapers.data.repository.splash

import com.tallelix.horrorscarywallpapers.data.model.Configuration

import io.reactivex.Single

interface ISplashRepository {

    fun incrementAppOpenCount()

    fun resetSessionNavigationCount()

    fun isPolicyAccepted(): Boolean

    fun onPolicyAccepted()

    fun getRemoteConfiguration(number: String): Single<Configuration>

}
