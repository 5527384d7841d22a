/*
 * Binds the fragment_flag_image layout, whose two TextView ids match those of the clear-likes
 * binding, to a holder of typed references. Both inflate overloads create the tree from the layout
 * resource and end in bind. bind resolves the buttons by id and either returns a holder that is
 * complete and immutable or throws on the first id it cannot find. The two-argument inflate
 * detaches nothing and attaches nothing.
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

public final class FragmentFlagImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final TextView buttonDismiss;

  private FragmentFlagImageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFlagImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false at this level lets the parent supply layout params,
    // while the explicit addView keeps attachment under this method's control.
    View root = inflater.inflate(R.layout.fragment_flag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlagImageBinding bind(@NonNull View rootView) {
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

      // Reaching this return means both lookups succeeded.
      return new FragmentFlagImageBinding((RelativeLayout) rootView, buttonAgree, buttonDismiss);
    }
    // Example: buttonAgree is found but buttonDismiss is not, so id still holds R.id.buttonDismiss
    // and the message ends in the form package:id/buttonDismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
