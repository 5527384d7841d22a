package com.tallelix.horrorscarywallpapers.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tallelix.horrorscarywallpapers.data.model.Configuration
import com.tallelix.horrorscarywallpapers.data.repository.splash.ISplashRepository
import com.tallelix.horrorscarywallpapers.data.repository.splash.SplashRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for managing splash screen and remote configuration data.
 *
 * This ViewModel communicates with the [ISplashRepository] to fetch remote
 * configuration data and handles the state of the splash screen.
 */
class SplashVM(
    private val repository: ISplashRepository = SplashRepository()
) : ViewModel() {

    /**
     * Stays null until a fetch succeeds, so isSplashInterstitialEnabled() returns false before
     * that.
     */
    private var configuration: Configuration? = null
    private val _isDataLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _onDataError: MutableLiveData<Boolean> = MutableLiveData(false)
    private val disposable = CompositeDisposable()

    /**
     * LiveData that indicates whether remote data has been loaded.
     *
     * @return A [LiveData] instance that emits true when data is loaded, false otherwise.
     */
    fun isDataLoaded(): LiveData<Boolean> = _isDataLoaded

    /**
     * LiveData that indicates whether an error occurred while loading data.
     *
     * @return A [LiveData] instance that emits true if an error occurred, false otherwise.
     */
    fun getOnDataError(): LiveData<Boolean> = _onDataError

    /**
     * Called when the ViewModel is no longer in use.
     * Disposes of the RxJava subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        // Disposing drops any pending fetch, so its callbacks never write LiveData after the
        // ViewModel is cleared.
        disposable.dispose()
    }

    /**
     * Increments the app open count via the repository.
     */
    fun incrementAppOpenCount() {
        repository.incrementAppOpenCount()
    }

    /**
     * Resets the session navigation count.
     * Delegates the call to the repository.
     */
    fun resetSessionNavigationCount() {
        repository.resetSessionNavigationCount()
    }

    /**
     * Checks if the policy has been accepted by the user.
     *
     * @return true if the policy is accepted, false otherwise.
     */
    fun isPolicyAccepted(): Boolean {
        return repository.isPolicyAccepted()
    }

    /**
     * Marks the policy as accepted by the user.
     * Delegates the call to the repository.
     */
    fun onPolicyAccepted() {
        repository.onPolicyAccepted()
    }

    /**
     * Checks if the splash interstitial ad is enabled based on the current configuration.
     *
     * @return true if enabled, false otherwise.
     */
    fun isSplashInterstitialEnabled(): Boolean {
        return configuration?.isSplashInterstitialEnabled ?: false
    }

    /**
     * Consumes the data loaded flag after it has been observed.
     */
    fun consumeDataLoaded() {
        // LiveData replays its last value to new observers, so resetting stops a re-attached view
        // from acting on the same load twice.
        _isDataLoaded.value = false
    }

    /**
     * Fetches the remote configuration from the repository using RxJava.
     * Subscribes to the Single and updates the LiveData based on the result.
     */
    fun getRemoteConfiguration(number: String) {
        // Both flags are cleared first so observers never see a result or error left over from an
        // earlier request.
        _isDataLoaded.value = false
        _onDataError.value = false

        // The subscription is kept here so onCleared() can cancel it.
        disposable.add(
            repository.getRemoteConfiguration(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { configuration -> setConfiguration(configuration) },
                    { error -> setError(error) }
                )
        )
    }

    /**
     * Sets the configuration and marks data as loaded.
     *
     * @param configuration The [Configuration] object to set.
     */
    private fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
        this._isDataLoaded.value = true
    }

    /**
     * Sets the error state when data loading fails.
     *
     * @param throwable The [Throwable] that caused the error.
     */
    private fun setError(throwable: Throwable?) {
        // Only the flag changes; a configuration from an earlier success is kept.
        _onDataError.value = true
    }
}
