/*
 * Shows featured images, which are the first half of the view model's image content, in a
 * single-column list with 8dp spacing. The featured items are read only once, when the view is
 * created. Only the likes list is fetched again in onResume, so the liked labels stay current
 * while the set of items stays fixed until the view is recreated. The fragment shares the
 * activity-scoped MainVM, and its host activity must implement IMainPagerCallback.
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

import com.tallelix.horrorscarywallpapers.databinding.FragmentMainBinding
import com.tallelix.horrorscarywallpapers.ui.main.IMainPagerCallback
import com.tallelix.horrorscarywallpapers.ui.main.MainVM

class MainFeaturedImageFragment : Fragment() {

    /**
     * Backing field for the view binding, set to null in onDestroyView so the fragment stops
     * referencing the destroyed view hierarchy.
     */
    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView. Access outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var mainFeaturedImageAdapter: MainFeaturedImageAdapter
    private lateinit var viewModel: MainVM

    companion object {
        fun newInstance(): MainFeaturedImageFragment {
            return MainFeaturedImageFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[MainVM::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the lateinit adapter, which updateLikesList in onResume relies on; that call
        // would throw if it ran first.
        showFeaturedList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Only likes are refreshed here. The featured items stay as set in showFeaturedList.
        updateLikesList()
    }

    // Main Featured List

    private fun showFeaturedList() {
        // Read once per view creation, not on resume.
        val imageContent = viewModel.getImageContent()

        binding.recyclerViewVideoList.setHasFixedSize(true)

        binding.recyclerViewVideoList.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)

        binding.recyclerViewVideoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Converts 8dp to pixels for this display and applies the result on all four sides
                // of every item.
                val spaceOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                outRect.set(spaceOffset, spaceOffset, spaceOffset, spaceOffset)
            }
        })

        mainFeaturedImageAdapter = MainFeaturedImageAdapter(activity as IMainPagerCallback)

        // Featured shows the first half of the image content
        if(imageContent.isNotEmpty()) {
            // Integer division rounds down: 7 items gives subList(0, 3), and a single item gives
            // an empty range, so no rows appear.
            mainFeaturedImageAdapter.imageList = imageContent.subList(0, imageContent.size/2)
        } else{
            mainFeaturedImageAdapter.imageList = arrayListOf()
        }

        // The adapter is attached only after its imageList has been assigned.
        binding.recyclerViewVideoList.adapter = mainFeaturedImageAdapter
    }

    private fun updateLikesList() {
        mainFeaturedImageAdapter.likesList = viewModel.getLikesContent()
    }
}
