/*
 * setStatusBar lets the activity draw behind a coloured status bar, so each screen then passes its
 * top view to setMyBarHeight to push its content down by the bar's height.
 */
package com.galrera.framework.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The screens draw under a status bar of the given colour; my_topbar takes the bar's height so
 * that their content starts below it.
 */
public class StatusBarBaseUtil {

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    public static void setStatusBar(Activity activity, int colorRes) {
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LIGHT_STATUS_BAR draws dark icons, so the colour passed in needs to be light for them to
        // stay readable.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setMyBarHeight(View topBar, Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // topBar must already have layout params, as it does once it is inflated inside a parent.
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        // getIdentifier returns 0 when the system dimen is not found, and the view then gets
        // height 0.
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        topBar.setLayoutParams(params);
    }
}
