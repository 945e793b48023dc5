/*
 * Static wrapper that sets a view's alpha directly.
 */
package com.ralvanix.quicscroll;

import android.view.View;

public class ViewHelper {

    private ViewHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
