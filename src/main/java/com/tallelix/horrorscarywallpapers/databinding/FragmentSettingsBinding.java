/*
 * Gives typed access to the views of R.layout.fragment_settings: seven ShapeableImageViews, six
 * FrameLayouts, a TextView and a ConstraintLayout root. Either inflate overload inflates that
 * layout and hands the root to bind, which looks up each child in a fixed order and only then
 * calls the private constructor. If any child is absent, no instance is created and a
 * NullPointerException naming the missing id is thrown instead.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind casts whatever root it was given to ConstraintLayout, so a
   * tree with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and because bind rejects any null
   * lookup, none of them is ever null for a built instance.
   */
  @NonNull
  public final ShapeableImageView imageViewBack;

  @NonNull
  public final ShapeableImageView imageViewContact;

  @NonNull
  public final ShapeableImageView imageViewFavorite;

  @NonNull
  public final ShapeableImageView imageViewLikes;

  @NonNull
  public final ShapeableImageView imageViewMoreApps;

  @NonNull
  public final ShapeableImageView imageViewPolicy;

  @NonNull
  public final ShapeableImageView imageViewRate;

  /**
   * The six FrameLayout fields are looked up after all the image views, so a missing one is
   * reported only once every image view has been found.
   */
  @NonNull
  public final FrameLayout layoutContact;

  @NonNull
  public final FrameLayout layoutFavorites;

  @NonNull
  public final FrameLayout layoutLikes;

  @NonNull
  public final FrameLayout layoutMoreApps;

  @NonNull
  public final FrameLayout layoutPolicy;

  @NonNull
  public final FrameLayout layoutRate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only caller and every instance has passed its null checks.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewBack, @NonNull ShapeableImageView imageViewContact,
      @NonNull ShapeableImageView imageViewFavorite, @NonNull ShapeableImageView imageViewLikes,
      @NonNull ShapeableImageView imageViewMoreApps, @NonNull ShapeableImageView imageViewPolicy,
      @NonNull ShapeableImageView imageViewRate, @NonNull FrameLayout layoutContact,
      @NonNull FrameLayout layoutFavorites, @NonNull FrameLayout layoutLikes,
      @NonNull FrameLayout layoutMoreApps, @NonNull FrameLayout layoutPolicy,
      @NonNull FrameLayout layoutRate, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewContact = imageViewContact;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewLikes = imageViewLikes;
    this.imageViewMoreApps = imageViewMoreApps;
    this.imageViewPolicy = imageViewPolicy;
    this.imageViewRate = imageViewRate;
    this.layoutContact = layoutContact;
    this.layoutFavorites = layoutFavorites;
    this.layoutLikes = layoutLikes;
    this.layoutMoreApps = layoutMoreApps;
    this.layoutPolicy = layoutPolicy;
    this.layoutRate = layoutRate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not taken from any container and
   * the root stays detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the step below and never done by the inflater.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view tree that already exists; the root must be a ConstraintLayout holding all
   * thirteen ids, otherwise an exception is thrown and nothing is returned.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if imageViewBack is
      // found but imageViewContact is not, id still holds R.id.imageViewContact when the block is
      // left, so that is the name reported.
      id = R.id.imageViewBack;
      ShapeableImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewContact;
      ShapeableImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      ShapeableImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewLikes;
      ShapeableImageView imageViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLikes == null) {
        break missingId;
      }

      id = R.id.imageViewMoreApps;
      ShapeableImageView imageViewMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreApps == null) {
        break missingId;
      }

      id = R.id.imageViewPolicy;
      ShapeableImageView imageViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPolicy == null) {
        break missingId;
      }

      id = R.id.imageViewRate;
      ShapeableImageView imageViewRate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRate == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      FrameLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutFavorites;
      FrameLayout layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }

      id = R.id.layoutLikes;
      FrameLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutMoreApps;
      FrameLayout layoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApps == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      FrameLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      FrameLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast is where a root of another type
      // fails.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, imageViewBack,
          imageViewContact, imageViewFavorite, imageViewLikes, imageViewMoreApps, imageViewPolicy,
          imageViewRate, layoutContact, layoutFavorites, layoutLikes, layoutMoreApps, layoutPolicy,
          layoutRate, textViewTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
