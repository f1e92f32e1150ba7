// Stand-in for com.devs.vectorchildfinder.VectorChildFinder (a JitPack-only library, not served here).
// It sets the vector drawable on the ImageView and finds its paths by android:name, so callers can change
// a path's fill colour and trim. The drawing is androidx.vectordrawable's (through
// androidx/vectordrawable/graphics/drawable/VectorDrawablePaths.java).
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawablePaths;

public class VectorChildFinder {
    private final androidx.vectordrawable.graphics.drawable.VectorDrawableCompat vector;

    public VectorChildFinder(Context context, @DrawableRes int vectorRes, ImageView imageView) {
        vector = VectorDrawablePaths.inflate(context.getResources(), vectorRes, context.getTheme());
        imageView.setImageDrawable(vector);
    }

    /** The path of that name, or null if the vector has none. */
    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        Object path = VectorDrawablePaths.findPath(vector, name);
        return path == null ? null : new VectorDrawableCompat.VFullPath(path);
    }
}
