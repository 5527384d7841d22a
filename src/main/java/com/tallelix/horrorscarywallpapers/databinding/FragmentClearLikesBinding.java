/*
 * Binds the fragment_clear_likes layout to typed references. The inflate overloads build the view
 * tree from the layout resource, optionally add it to a parent, and then pass the root to bind.
 * bind looks up the two TextViews by id and wraps them, with the root, in an immutable holder.
 * Callers read the public fields and getRoot whichever path created the binding. A layout lacking
 * either id makes bind throw rather than return a partial binding.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;

public final class FragmentClearLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final TextView buttonDismiss;

  private FragmentClearLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAgree, @NonNull TextView buttonDismiss) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonDismiss = buttonDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, and attaching happens separately below,
    // so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clear_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearLikesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAgree;
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonDismiss;
      TextView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClearLikesBinding((RelativeLayout) rootView, buttonAgree, buttonDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
