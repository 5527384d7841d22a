/*
 * Binds the settings-screen layout, exposing its RelativeLayout root and the banner LinearLayout
 * as the only named child. Callers obtain an instance from inflate or bind, and bind throws rather
 * than returning a partial binding.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelix.horrorscarywallpapers.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutBanner;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, after the banner lookup has returned non-null.
     */
    private ActivitySettingsBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.layoutBanner = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attachment happens in the next step when
        // requested.
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view) {
        // With a single required child, a missing banner always produces the exception below
        // naming layoutBanner; a root that is not a RelativeLayout fails on the cast instead.
        int id = R.id.layoutBanner;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            return new ActivitySettingsBinding((RelativeLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
