/*
 * Gives typed access to the views of R.layout.layout_main_recent_item: a CardView root, a
 * ConstraintLayout, a FrameLayout, two AppCompatImageViews and a TextView. Unlike the featured and
 * favourite item holders there is no star image view, so bind checks five child ids instead of
 * six. Construction always goes through bind, which either returns a holder with every field set
 * or throws a NullPointerException naming the first missing id.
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

public final class LayoutMainRecentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageViewRecentItemError;

  @NonNull
  public final AppCompatImageView imageViewRecentItemThumbnail;

  @NonNull
  public final ConstraintLayout layoutRecentItem;

  @NonNull
  public final FrameLayout layoutRecentItemThumbnail;

  /**
   * Found under the same id, R.id.textLiked, that the featured and favourite item holders use.
   */
  @NonNull
  public final TextView textLiked;

  private LayoutMainRecentItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageViewRecentItemError,
      @NonNull AppCompatImageView imageViewRecentItemThumbnail,
      @NonNull ConstraintLayout layoutRecentItem, @NonNull FrameLayout layoutRecentItemThumbnail,
      @NonNull TextView textLiked) {
    this.rootView = rootView;
    this.imageViewRecentItemError = imageViewRecentItemError;
    this.imageViewRecentItemThumbnail = imageViewRecentItemThumbnail;
    this.layoutRecentItem = layoutRecentItem;
    this.layoutRecentItemThumbnail = layoutRecentItemThumbnail;
    this.textLiked = textLiked;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_main_recent_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainRecentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error: if two ids were missing, say layoutRecentItem and
      // textLiked, only R.id.layoutRecentItem would be reported, because the block stops at the
      // first miss.
      id = R.id.imageViewRecentItemError;
      AppCompatImageView imageViewRecentItemError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecentItemError == null) {
        break missingId;
      }

      id = R.id.imageViewRecentItemThumbnail;
      AppCompatImageView imageViewRecentItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecentItemThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutRecentItem;
      ConstraintLayout layoutRecentItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentItem == null) {
        break missingId;
      }

      id = R.id.layoutRecentItemThumbnail;
      FrameLayout layoutRecentItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentItemThumbnail == null) {
        break missingId;
      }

      id = R.id.textLiked;
      TextView textLiked = ViewBindings.findChildViewById(rootView, id);
      if (textLiked == null) {
        break missingId;
      }

      return new LayoutMainRecentItemBinding((CardView) rootView, imageViewRecentItemError,
          imageViewRecentItemThumbnail, layoutRecentItem, layoutRecentItemThumbnail, textLiked);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
