/*
 * Holds the views of the R.layout.layout_main_favourite_item tree: a CardView root containing a
 * ConstraintLayout, a FrameLayout, three AppCompatImageViews and a TextView. Callers inflate the
 * layout, optionally under a parent, and bind checks each of the six child ids in turn before
 * building the holder with final, non-null references. Its fields and the ids they are found under
 * match those of LayoutMainFeaturedItemBinding, so the same view ids are reused across both item
 * layouts.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;

public final class LayoutMainFavouriteItemBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind casts the given root to CardView, so only a tree rooted in a
   * CardView can be bound.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageViewFeaturedItemError;

  @NonNull
  public final AppCompatImageView imageViewFeaturedItemStar;

  @NonNull
  public final AppCompatImageView imageViewFeaturedItemThumbnail;

  @NonNull
  public final ConstraintLayout layoutFeaturedItem;

  @NonNull
  public final FrameLayout layoutFeaturedItemThumbnail;

  @NonNull
  public final TextView textLiked;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutMainFavouriteItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageViewFeaturedItemError,
      @NonNull AppCompatImageView imageViewFeaturedItemStar,
      @NonNull AppCompatImageView imageViewFeaturedItemThumbnail,
      @NonNull ConstraintLayout layoutFeaturedItem,
      @NonNull FrameLayout layoutFeaturedItemThumbnail, @NonNull TextView textLiked) {
    this.rootView = rootView;
    this.imageViewFeaturedItemError = imageViewFeaturedItemError;
    this.imageViewFeaturedItemStar = imageViewFeaturedItemStar;
    this.imageViewFeaturedItemThumbnail = imageViewFeaturedItemThumbnail;
    this.layoutFeaturedItem = layoutFeaturedItem;
    this.layoutFeaturedItemThumbnail = layoutFeaturedItemThumbnail;
    this.textLiked = textLiked;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against any container, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only informs layout params, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.layout_main_favourite_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFavouriteItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in declaration order; the first null ends the block with id still set to that
      // view's id, for example R.id.layoutFeaturedItem if the three image views were found but it
      // was not.
      id = R.id.imageViewFeaturedItemError;
      AppCompatImageView imageViewFeaturedItemError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedItemError == null) {
        break missingId;
      }

      id = R.id.imageViewFeaturedItemStar;
      AppCompatImageView imageViewFeaturedItemStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedItemStar == null) {
        break missingId;
      }

      id = R.id.imageViewFeaturedItemThumbnail;
      AppCompatImageView imageViewFeaturedItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedItemThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedItem;
      ConstraintLayout layoutFeaturedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedItem == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedItemThumbnail;
      FrameLayout layoutFeaturedItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedItemThumbnail == null) {
        break missingId;
      }

      id = R.id.textLiked;
      TextView textLiked = ViewBindings.findChildViewById(rootView, id);
      if (textLiked == null) {
        break missingId;
      }

      return new LayoutMainFavouriteItemBinding((CardView) rootView, imageViewFeaturedItemError,
          imageViewFeaturedItemStar, imageViewFeaturedItemThumbnail, layoutFeaturedItem,
          layoutFeaturedItemThumbnail, textLiked);
    }
    // Reached only through break, so id names the failing view; the message is built from its
    // resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
