/*
 * Sets up process-wide state at app start: it stores the application context and one lifecycle
 * listener in the companion object, then initialises OneSignal with verbose logging before
 * anything else uses them.
 */
package com.tallelix.horrorscarywallpapers

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel

class TalleLixApplication : MultiDexApplication() {

    companion object {
        lateinit var context: Context
            private set
        lateinit var lifecycleListener: TalleLixApplicationLifecycleListener
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        lifecycleListener = TalleLixApplicationLifecycleListener(this)
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(context, context.getString(R.string.app_onesignal_id))
        // Registering with the process lifecycle makes the listener see app-wide start and stop
        // events, not those of single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
    }
}
