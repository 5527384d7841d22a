/*
 * Gives typed access to the views of R.layout.fragment_splash: a Lottie animation view, a
 * LinearLayoutCompat, a background image view, a text view and the ConstraintLayout root.
 * Inflation and binding follow one path: inflate the layout, then let bind find each child by id
 * and construct the holder, or throw a NullPointerException naming the first id not found.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tallelix.horrorscarywallpapers.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewSplashAnimation;

  @NonNull
  public final LinearLayoutCompat frameLayoutSplashAnimation;

  @NonNull
  public final AppCompatImageView imageViewSplashBackground;

  /**
   * The same object as rootView: bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textViewSplashAnimation;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewSplashAnimation,
      @NonNull LinearLayoutCompat frameLayoutSplashAnimation,
      @NonNull AppCompatImageView imageViewSplashBackground,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView textViewSplashAnimation) {
    this.rootView = rootView;
    this.animationViewSplashAnimation = animationViewSplashAnimation;
    this.frameLayoutSplashAnimation = frameLayoutSplashAnimation;
    this.imageViewSplashBackground = imageViewSplashBackground;
    this.layoutParent = layoutParent;
    this.textViewSplashAnimation = textViewSplashAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast twice, and must hold the four child ids
   * checked below.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.animationViewSplashAnimation;
      LottieAnimationView animationViewSplashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (animationViewSplashAnimation == null) {
        break missingId;
      }

      id = R.id.frameLayoutSplashAnimation;
      LinearLayoutCompat frameLayoutSplashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSplashAnimation == null) {
        break missingId;
      }

      id = R.id.imageViewSplashBackground;
      AppCompatImageView imageViewSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashBackground == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as layoutParent, so it has no null check and never
      // causes a missing-id error; a root that is not a ConstraintLayout fails here with
      // ClassCastException before textViewSplashAnimation is checked.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.textViewSplashAnimation;
      TextView textViewSplashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSplashAnimation == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, animationViewSplashAnimation,
          frameLayoutSplashAnimation, imageViewSplashBackground, layoutParent,
          textViewSplashAnimation);
    }
    // id holds whichever lookup failed, for example R.id.textViewSplashAnimation if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
