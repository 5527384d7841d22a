/*
 * Each public method only calls one newer platform constructor, or sets one field, and returns the
 * result. None keeps state, so they can be called in any order.
 */
package com.appbrain.c;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.net.Uri;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dalvik.system.DelegateLastClassLoader;

/**
 * Static helpers that each use an Android API missing on older releases, so callers must check the
 * device SDK level before calling them.
 */
public final class ApiLevelHelpers {

    public static Notification.Builder createNotificationBuilder(@NonNull Context context, @NonNull String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * flags is 0 or TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS; with the latter, changes
     * beneath uri also trigger the job.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(@NonNull Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * DelegateLastClassLoader searches dexPath before parent, so a class present in both is loaded
     * from dexPath.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void placeholder() {
    }

    public static void setLayoutInDisplayCutoutMode(@NonNull WindowManager.LayoutParams layoutParams, int mode) {
        // This only sets the field; the mode takes effect once these params are applied to a
        // window.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void placeholder1() {
    }

    public static void placeholder2() {
    }
}
