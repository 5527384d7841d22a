/*
 * Binds the fragment_image layout, which holds fourteen named views, to one immutable holder of
 * typed fields. inflate creates the tree and optionally attaches it to a parent. bind then
 * resolves every id in a fixed order under a labelled block and stops at the first absent view, so
 * a holder exists only when all fourteen are present. Each lookup is cast to its field's declared
 * type, so the layout must use matching widget classes as well as matching ids.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentImageBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so the cast in bind fixes the layout's required root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, so the layout may use any ImageView subclass for this id and
   * for imageThumbUp.
   */
  @NonNull
  public final ImageView imageThumbDown;

  @NonNull
  public final ImageView imageThumbUp;

  /**
   * This and the other ShapeableImageView fields require that class or a subclass in the layout; a
   * different widget under the id fails the lookup's implicit cast with ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final ShapeableImageView imageViewBack;

  @NonNull
  public final ShapeableImageView imageViewFavoriteBorder;

  @NonNull
  public final ShapeableImageView imageViewFavoriteFilled;

  @NonNull
  public final ShapeableImageView imageViewFlag;

  /**
   * Unlike its neighbours, the thumbnail is an AppCompatImageView, so its layout entry must be
   * that type or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewImageThumbnail;

  @NonNull
  public final ShapeableImageView imageViewShare;

  @NonNull
  public final ShapeableImageView imageViewWallpaper;

  /**
   * layoutImageCount must be a LinearLayoutCompat while layoutThumbs is a plain LinearLayout;
   * swapping the widget classes in the layout breaks the casts.
   */
  @NonNull
  public final LinearLayoutCompat layoutImageCount;

  @NonNull
  public final LinearLayout layoutThumbs;

  @NonNull
  public final TextView textLiked;

  @NonNull
  public final TextView textViewImageSharesCount;

  @NonNull
  public final TextView textViewImageViewsCount;

  /**
   * The constructor is private, so bind is the only way in and every field is non-null once an
   * instance exists.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageThumbDown, @NonNull ImageView imageThumbUp,
      @NonNull ShapeableImageView imageViewBack, @NonNull ShapeableImageView imageViewFavoriteBorder,
      @NonNull ShapeableImageView imageViewFavoriteFilled, @NonNull ShapeableImageView imageViewFlag,
      @NonNull AppCompatImageView imageViewImageThumbnail, @NonNull ShapeableImageView imageViewShare,
      @NonNull ShapeableImageView imageViewWallpaper, @NonNull LinearLayoutCompat layoutImageCount,
      @NonNull LinearLayout layoutThumbs, @NonNull TextView textLiked,
      @NonNull TextView textViewImageSharesCount, @NonNull TextView textViewImageViewsCount) {
    this.rootView = rootView;
    this.imageThumbDown = imageThumbDown;
    this.imageThumbUp = imageThumbUp;
    this.imageViewBack = imageViewBack;
    this.imageViewFavoriteBorder = imageViewFavoriteBorder;
    this.imageViewFavoriteFilled = imageViewFavoriteFilled;
    this.imageViewFlag = imageViewFlag;
    this.imageViewImageThumbnail = imageViewImageThumbnail;
    this.imageViewShare = imageViewShare;
    this.imageViewWallpaper = imageViewWallpaper;
    this.layoutImageCount = layoutImageCount;
    this.layoutThumbs = layoutThumbs;
    this.textLiked = textLiked;
    this.textViewImageSharesCount = textViewImageSharesCount;
    this.textViewImageViewsCount = textViewImageViewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null and attachToParent is false, the root is returned without layout params
    // from a parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order and the first null stops the rest. Example: if imageViewShare
    // is absent, the first seven lookups succeed, id is left as R.id.imageViewShare, and
    // imageViewWallpaper and the later views are never searched.
    missingId: {
      id = R.id.imageThumbDown;
      ImageView imageThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbDown == null) {
        break missingId;
      }

      id = R.id.imageThumbUp;
      ImageView imageThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbUp == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ShapeableImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewFavoriteBorder;
      ShapeableImageView imageViewFavoriteBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteBorder == null) {
        break missingId;
      }

      id = R.id.imageViewFavoriteFilled;
      ShapeableImageView imageViewFavoriteFilled = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteFilled == null) {
        break missingId;
      }

      id = R.id.imageViewFlag;
      ShapeableImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.imageViewImageThumbnail;
      AppCompatImageView imageViewImageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageThumbnail == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ShapeableImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewWallpaper;
      ShapeableImageView imageViewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      id = R.id.layoutImageCount;
      LinearLayoutCompat layoutImageCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageCount == null) {
        break missingId;
      }

      id = R.id.layoutThumbs;
      LinearLayout layoutThumbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbs == null) {
        break missingId;
      }

      id = R.id.textLiked;
      TextView textLiked = ViewBindings.findChildViewById(rootView, id);
      if (textLiked == null) {
        break missingId;
      }

      id = R.id.textViewImageSharesCount;
      TextView textViewImageSharesCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageSharesCount == null) {
        break missingId;
      }

      id = R.id.textViewImageViewsCount;
      TextView textViewImageViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageViewsCount == null) {
        break missingId;
      }

      // All fourteen references are non-null here, and the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentImageBinding((ConstraintLayout) rootView, imageThumbDown, imageThumbUp,
          imageViewBack, imageViewFavoriteBorder, imageViewFavoriteFilled, imageViewFlag,
          imageViewImageThumbnail, imageViewShare, imageViewWallpaper, layoutImageCount, layoutThumbs,
          textLiked, textViewImageSharesCount, textViewImageViewsCount);
    }
    // getResourceName gives the qualified package:id/name form, so the message names the exact id
    // that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
