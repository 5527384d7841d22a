/*
 * Shows the user's favorite images in a single-column vertical list, using a MainVM that is shared
 * at activity scope. The list's layout manager, spacing and adapter are set up once when the view
 * is created. The data is reloaded in every onResume, so changes made while the page was away show
 * up when it returns. When the favorites list is empty, an empty-state layout takes the
 * RecyclerView's place. The host activity must implement IMainPagerCallback, because the adapter
 * is built from it by a cast.
 */
package com.tallelix.horrorscarywallpapers.ui.main.pages

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tallelix.horrorscarywallpapers.data.model.Image
import com.tallelix.horrorscarywallpapers.databinding.FragmentMainBinding
import com.tallelix.horrorscarywallpapers.ui.main.IMainPagerCallback
import com.tallelix.horrorscarywallpapers.ui.main.MainVM

class MainFavoritesImageFragment : Fragment() {

    /**
     * Backing field for the view binding, set to null in onDestroyView so the fragment stops
     * referencing the destroyed view hierarchy.
     */
    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView. Touching it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var mainFavoritesImageAdapter: MainFavoritesImageAdapter
    /**
     * Holds the latest list from the view model and is replaced as a whole on each resume, not
     * mutated.
     */
    private var mainFavoritesImageList = arrayListOf<Image>()
    private lateinit var viewModel: MainVM

    companion object {
        fun newInstance(): MainFavoritesImageFragment {
            return MainFavoritesImageFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        // Uses the activity as the owner, so this fragment gets the same MainVM instance as any
        // other component that requests it from the same activity.
        viewModel = ViewModelProvider(requireActivity())[MainVM::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before onResume, so the lateinit adapter exists by the time updateFavoritesList and
        // updateLikesList use it; without this order those calls would throw.
        showFavoritesList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Favorites are refreshed first, then likes, on every resume rather than once at creation.
        updateFavoritesList()
        updateLikesList()
    }

    // Main Favorites List

    private fun showFavoritesList() {
        binding.recyclerViewVideoList.setHasFixedSize(true)

        // A staggered grid with one span lays items out as a single vertical column.
        binding.recyclerViewVideoList.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)

        binding.recyclerViewVideoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Converts 8dp to pixels for the current screen, for example 16 px at density 2.0;
                // because every item gets this inset on all four sides, two neighbouring items end
                // up 32 px apart.
                val spaceOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                outRect.set(spaceOffset, spaceOffset, spaceOffset, spaceOffset)
            }
        })

        // The cast throws if the host activity does not implement IMainPagerCallback.
        mainFavoritesImageAdapter = MainFavoritesImageAdapter(activity as IMainPagerCallback)

        binding.recyclerViewVideoList.adapter = mainFavoritesImageAdapter
    }

    private fun updateFavoritesList() {
        mainFavoritesImageList = viewModel.getFavoritesContent()

        mainFavoritesImageAdapter.imageList = mainFavoritesImageList

        // Exactly one of the empty-state layout and the list is visible after this branch.
        if (mainFavoritesImageList.isEmpty()) {
            binding.layoutEmptyList.visibility = View.VISIBLE
            binding.recyclerViewVideoList.visibility = View.GONE
        } else {
            binding.recyclerViewVideoList.visibility = View.VISIBLE
            binding.layoutEmptyList.visibility = View.GONE
        }
    }

    private fun updateLikesList() {
        mainFavoritesImageAdapter.likesList = viewModel.getLikesContent()
    }
}
