package com.galrera.framework.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp, as ad requests take them.
 */
public class UIUtils {

    /** Screen width in dp. */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    /** Screen height in dp. */
    public static float getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
