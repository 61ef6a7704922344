/*
 * Creates a full-width gray divider line one pixel high; each call returns a new View, because a
 * view can be attached to only one parent.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class ViewHelper {
    public static View createDefaultSeparator(final Context ctx) {
        View v = new View(ctx);
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(Color.GRAY);
        v.setPadding(v.getPaddingLeft(), 5, v.getPaddingRight(), 5);
        return v;
    }
}
