/*
 * Hosts the image screen. It inflates its view binding, shows it, and registers itself with the
 * application-wide lifecycle listener, then drops the binding when destroyed.
 */
package com.tallelix.horrorscarywallpapers.ui.image

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallelix.horrorscarywallpapers.TalleLixApplication
import com.tallelix.horrorscarywallpapers.databinding.ActivityImageBinding

class ImageActivity : AppCompatActivity() {

    private var _binding: ActivityImageBinding? = null
    /**
     * Throws if read before onCreate or after onDestroy, because the backing field is null then.
     */
    private val binding: ActivityImageBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TalleLixApplication.lifecycleListener.attachActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
