/*
 * Does nothing but set the splash layout and keeps no state; all start-up work runs in the
 * fragment the layout declares.
 */
package com.tallelix.horrorscarywallpapers.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallelix.horrorscarywallpapers.R

/**
 * The launcher: its layout hosts SplashFragment, which runs the start-up sequence.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
