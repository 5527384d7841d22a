/*
 * Hosts a two-column staggered grid of recent images in shuffled order, read from a view model
 * shared with the host activity. The view model is fetched in onCreateView, the grid and adapter
 * are built in onViewCreated, and the likes list is reloaded on every onResume. Taps go to the
 * host activity through IMainPagerCallback.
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

class MainRecentImageFragment : Fragment() {

    companion object {
        fun newInstance() = MainRecentImageFragment()
    }

    /**
     * Set to null in onDestroyView so the fragment holds no views between onDestroyView and the
     * next onCreateView.
     */
    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding: FragmentMainBinding
        get() = _binding!!

    private lateinit var viewModel: MainVM

    private lateinit var mainRecentImageAdapter: MainRecentImageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this fragment gets the same MainVM instance as the activity.
        viewModel = ViewModelProvider(requireActivity())[MainVM::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here, and onResume later reads it in updateLikesList. The adapter
        // is lateinit, and onViewCreated runs before onResume, so it is set by then.
        showRecentList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        updateLikesList()
    }

    private fun showRecentList() {
        val imageList = viewModel.getImageContent()

        binding.recyclerViewVideoList.setHasFixedSize(true)
        binding.recyclerViewVideoList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Adds 8dp on all four sides of every item. Two neighbouring items are therefore 16dp
        // apart, while items at the edge are 8dp from the list edge. At density 2, 8dp becomes
        // 16px.
        binding.recyclerViewVideoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, resources.displayMetrics
                ).toInt()
                outRect.set(padding, padding, padding, padding)
            }
        })

        // The activity is cast with as, which throws if the host activity does not implement
        // IMainPagerCallback.
        mainRecentImageAdapter = MainRecentImageAdapter(activity as IMainPagerCallback)

        if (imageList.isNotEmpty()) {
            // Shuffled each time the view is created, so the order changes whenever the fragment's
            // view is rebuilt.
            mainRecentImageAdapter.imageList = imageList.shuffled()
        } else {
            mainRecentImageAdapter.imageList = arrayListOf()
        }

        binding.recyclerViewVideoList.adapter =
            mainRecentImageAdapter
    }

    private fun updateLikesList() {
        // Runs on every resume, so likes changed while this screen was hidden show up on return.
        mainRecentImageAdapter.likesList = viewModel.getLikesContent()
    }

}
