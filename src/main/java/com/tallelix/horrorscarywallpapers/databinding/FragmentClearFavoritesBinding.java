/*
 * Binds the clear-favorites layout: a RelativeLayout root with two TextViews used as agree and
 * dismiss buttons. The inflate overloads build the view tree and pass it to bind, which finds both
 * buttons before the private constructor stores them in final fields.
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

public final class FragmentClearFavoritesBinding implements ViewBinding {
    @NonNull
    public final TextView buttonAgree;
    @NonNull
    public final TextView buttonDismiss;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * textView becomes buttonAgree and textView2 becomes buttonDismiss. Because both are
     * TextViews, the compiler cannot catch a swapped order, so this mapping must stay in step with
     * the call in bind.
     */
    private FragmentClearFavoritesBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.buttonAgree = textView;
        this.buttonDismiss = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentClearFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentClearFavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_clear_favorites, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentClearFavoritesBinding bind(@NonNull View view) {
        // Agree is checked before dismiss; when both are missing, the message names buttonAgree
        // because the second lookup never runs.
        int id = R.id.buttonAgree;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.buttonDismiss;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new FragmentClearFavoritesBinding((RelativeLayout) view, textView, textView2);
            }
        }
        // getResourceName turns the stored ID into its package:id/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
