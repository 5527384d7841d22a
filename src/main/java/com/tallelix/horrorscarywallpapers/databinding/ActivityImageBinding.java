/*
 * Wraps the inflated image-screen layout, whose root must be a ConstraintLayout, and exposes only
 * that root because no child views are bound by ID. Both inflate overloads build the view tree and
 * pass it to bind, which checks and casts the root.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallelix.horrorscarywallpapers.R;

public final class ActivityImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityImageBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates without a parent, so the returned root carries no layout
        // params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityImageBinding bind(@NonNull View view) {
        // A null view fails here with a message naming rootView; a non-null view of another type
        // fails on the cast instead.
        if (view != null) {
            return new ActivityImageBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
