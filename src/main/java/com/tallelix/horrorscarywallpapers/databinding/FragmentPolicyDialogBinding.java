/*
 * Binds the fragment_policy_dialog layout, which holds two TextView buttons for accepting and
 * launching the policy, under a RelativeLayout root. Both inflate overloads build the tree and end
 * in bind, which resolves the buttons in order and throws on the first absent id. The instance is
 * immutable, and getRoot returns the same root that bind received.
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

public final class FragmentPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAcceptPolicy;

  @NonNull
  public final TextView buttonLaunchPolicy;

  /**
   * Private; only bind constructs this, so both button fields are always non-null.
   */
  private FragmentPolicyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAcceptPolicy, @NonNull TextView buttonLaunchPolicy) {
    this.rootView = rootView;
    this.buttonAcceptPolicy = buttonAcceptPolicy;
    this.buttonLaunchPolicy = buttonLaunchPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below attaches it when
    // requested and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run accept-first. If both ids are absent, the message names buttonAcceptPolicy,
    // because the launch lookup never runs.
    missingId: {
      id = R.id.buttonAcceptPolicy;
      TextView buttonAcceptPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptPolicy == null) {
        break missingId;
      }

      id = R.id.buttonLaunchPolicy;
      TextView buttonLaunchPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchPolicy == null) {
        break missingId;
      }

      // Both buttons were found. A root that is not a RelativeLayout fails this cast.
      return new FragmentPolicyDialogBinding((RelativeLayout) rootView, buttonAcceptPolicy,
          buttonLaunchPolicy);
    }
    // getResourceName turns the recorded int id into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
