/*
 * Binds the fragment_rate_dialog layout, a RelativeLayout root with a dismiss button and a
 * rate-launch button, to typed fields. inflate creates and optionally attaches the tree, then
 * delegates to bind. bind resolves buttonDismiss before buttonLaunchRate, reversing the
 * accept-then-other order of the policy dialog binding, and throws on the first absent id.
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

public final class FragmentRateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonDismiss;

  @NonNull
  public final TextView buttonLaunchRate;

  /**
   * Private constructor, reached only after both lookups in bind succeed.
   */
  private FragmentRateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonDismiss, @NonNull TextView buttonLaunchRate) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonLaunchRate = buttonLaunchRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root is returned unattached, and the caller must add
    // it to a parent itself.
    View root = inflater.inflate(R.layout.fragment_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if the layout has buttonLaunchRate but not buttonDismiss, the first lookup returns
    // null, id stays R.id.buttonDismiss, and the launch button is never searched.
    missingId: {
      id = R.id.buttonDismiss;
      TextView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.buttonLaunchRate;
      TextView buttonLaunchRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentRateDialogBinding((RelativeLayout) rootView, buttonDismiss,
          buttonLaunchRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
