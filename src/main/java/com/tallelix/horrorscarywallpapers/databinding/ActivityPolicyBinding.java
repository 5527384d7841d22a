/*
 * Binds the policy-screen layout, a LinearLayoutCompat root with a back icon and a title text, so
 * the screen can reach both without repeated lookups. Both inflate overloads funnel into bind,
 * which verifies the two children before creating the binding.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageViewBack;
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView textViewTitle;

    private ActivityPolicyBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView) {
        this.rootView = linearLayoutCompat;
        this.imageViewBack = shapeableImageView;
        this.textViewTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds to the parent only on request, so in either case the parent
        // is used just for layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_policy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View view) {
        // The back icon is looked up first; if it is missing, id still holds its ID and the title
        // lookup is skipped, so the error names imageViewBack even when the title is also absent.
        int id = R.id.imageViewBack;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (shapeableImageView != null) {
            id = R.id.textViewTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root cast requires the layout's top element to be a LinearLayoutCompat.
                return new ActivityPolicyBinding((LinearLayoutCompat) view, shapeableImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
