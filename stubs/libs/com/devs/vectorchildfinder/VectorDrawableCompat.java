// Stand-in for com.devs.vectorchildfinder.VectorDrawableCompat (part of the JitPack-only vectorchildfinder
// library, not served here): only its path type, which callers change through fillColor and trimPathEnd.
// Each call goes to the matching path of the androidx VectorDrawableCompat that VectorChildFinder shows.
package com.devs.vectorchildfinder;

import androidx.vectordrawable.graphics.drawable.VectorDrawablePaths;

public class VectorDrawableCompat {

    private VectorDrawableCompat() {
    }

    public static class VFullPath {
        private final Object path;

        VFullPath(Object path) {
            this.path = path;
        }

        public int getFillColor() {
            return VectorDrawablePaths.getFillColor(path);
        }

        public void setFillColor(int fillColor) {
            VectorDrawablePaths.setFillColor(path, fillColor);
        }

        public float getTrimPathEnd() {
            return VectorDrawablePaths.getTrimPathEnd(path);
        }

        public void setTrimPathEnd(float trimPathEnd) {
            VectorDrawablePaths.setTrimPathEnd(path, trimPathEnd);
        }
    }
}
