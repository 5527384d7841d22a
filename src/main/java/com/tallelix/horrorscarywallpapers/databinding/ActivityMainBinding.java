/*
 * Binds the main-screen layout: a RelativeLayout root holding the settings icon, banner container,
 * coordinator, app bar, settings frame, tab strip, title text and a ViewPager2. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind, and both paths
 * end in bind. bind finds each required child and builds the binding only when every lookup
 * succeeds. The fields are final and set once in the constructor, so the binding holds the views
 * found at bind time.
 */
package com.tallelix.horrorscarywallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallelix.horrorscarywallpapers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageViewSettings;
    @NonNull
    public final LinearLayout layoutBanner;
    @NonNull
    public final CoordinatorLayout layoutCoordinator;
    @NonNull
    public final AppBarLayout layoutHeader;
    @NonNull
    public final FrameLayout layoutSettings;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TabLayout tabLayoutMain;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final ViewPager2 viewPagerMain;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout relativeLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = relativeLayout;
        this.imageViewSettings = shapeableImageView;
        this.layoutBanner = linearLayout;
        this.layoutCoordinator = coordinatorLayout;
        this.layoutHeader = appBarLayout;
        this.layoutSettings = frameLayout;
        this.tabLayoutMain = tabLayout;
        this.textViewTitle = textView;
        this.viewPagerMain = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToParent false yields a detached root with no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only so it can compute layout params. Attaching is
        // deferred to the explicit addView below, and the false here keeps the view from being
        // added twice.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing ID and the exception below can name it. Lookups run in a fixed order and stop at
        // the first missing view.
        int id = R.id.imageViewSettings;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (shapeableImageView != null) {
            id = R.id.layoutBanner;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.layoutCoordinator;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                if (coordinatorLayout != null) {
                    id = R.id.layoutHeader;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                    if (appBarLayout != null) {
                        id = R.id.layoutSettings;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.tabLayoutMain;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                id = R.id.textViewTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.viewPagerMain;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                    if (viewPager2 != null) {
                                        // Reached only when all eight children were found; the
                                        // root cast throws ClassCastException if the layout's top
                                        // element is not a RelativeLayout.
                                        return new ActivityMainBinding((RelativeLayout) view, shapeableImageView, linearLayout, coordinatorLayout, appBarLayout, frameLayout, tabLayout, textView, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tabLayoutMain is absent, the five earlier lookups succeed, id holds
        // R.id.tabLayoutMain, and the message ends with that ID's resource name in
        // package:id/tabLayoutMain form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
