/*
 * Binds the fragment_main layout, made of an empty-list container, a RecyclerView and a title
 * TextView, to typed fields under a FrameLayout root. inflate creates the tree and optionally
 * attaches it before delegating to bind. bind resolves the three ids in order and throws, naming
 * the id, as soon as one is absent. The holder does not hide or show the empty-list view; it only
 * exposes the references.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fixed at bind time; swapping between this container and the RecyclerView is left to the code
   * that uses the binding.
   */
  @NonNull
  public final LinearLayout layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerViewVideoList;

  @NonNull
  public final TextView textViewFeaturedItemTitle;

  /**
   * Private so that instances come only from bind, after all three lookups have succeeded.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutEmptyList, @NonNull RecyclerView recyclerViewVideoList,
      @NonNull TextView textViewFeaturedItemTitle) {
    this.rootView = rootView;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerViewVideoList = recyclerViewVideoList;
    this.textViewFeaturedItemTitle = textViewFeaturedItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout params without attaching;
    // the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches below the root, so an id placed on the root
    // FrameLayout itself would not satisfy these lookups.
    missingId: {
      id = R.id.layoutEmptyList;
      LinearLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideoList;
      RecyclerView recyclerViewVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideoList == null) {
        break missingId;
      }

      id = R.id.textViewFeaturedItemTitle;
      TextView textViewFeaturedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturedItemTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentMainBinding((FrameLayout) rootView, layoutEmptyList, recyclerViewVideoList,
          textViewFeaturedItemTitle);
    }
    // Example: if only textViewFeaturedItemTitle is absent, the first two lookups pass and the
    // message names that title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
