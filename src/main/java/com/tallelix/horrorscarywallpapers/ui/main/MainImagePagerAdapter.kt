/*
 * Supplies the three pages of the main screen's pager. Position 1 is featured and 2 is favorites;
 * 0, or any other value, falls through to recent. Each request builds a new fragment instance.
 */
package com.tallelix.horrorscarywallpapers.ui.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFavoritesImageFragment
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainFeaturedImageFragment
import com.tallelix.horrorscarywallpapers.ui.main.pages.MainRecentImageFragment

class MainImagePagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> MainFeaturedImageFragment.newInstance()
            2 -> MainFavoritesImageFragment.newInstance()
            else -> MainRecentImageFragment.newInstance()
        }
    }

    /**
     * The count is fixed, so the pager only asks for positions 0 to 2.
     */
    override fun getItemCount() = 3
}
