// Part of the com.devs.vectorchildfinder stand-in (see com/devs/vectorchildfinder/VectorChildFinder.java):
// androidx.vectordrawable 1.1.0 keeps a VectorDrawableCompat's named paths package-private and their class
// private, so this class, in that package, reaches them for the stand-in.
package androidx.vectordrawable.graphics.drawable;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;

public final class VectorDrawablePaths {

    private VectorDrawablePaths() {
    }

    /**
     * Inflates the vector resource with the compat renderer itself (never the framework delegate), so its
     * paths can be changed, and without the bitmap cache, so each change shows on the next draw.
     */
    public static VectorDrawableCompat inflate(Resources resources, int id, Resources.Theme theme) {
        try {
            XmlPullParser parser = resources.getXml(id);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            VectorDrawableCompat drawable = VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, theme);
            drawable.setAllowCaching(false);
            return drawable;
        } catch (Exception e) {
            throw new Resources.NotFoundException("Cannot inflate vector " + Integer.toHexString(id) + ": " + e);
        }
    }

    /** The path named so in the vector, or null if it has none or it is a group. */
    public static Object findPath(VectorDrawableCompat drawable, String name) {
        Object target = drawable.getTargetByName(name);
        return target != null && target.getClass().getSimpleName().equals("VFullPath") ? target : null;
    }

    // VFullPath is a private class: its accessors are reached by reflection.
    public static int getFillColor(Object path) {
        return (Integer) call(path, "getFillColor", null, null);
    }

    public static void setFillColor(Object path, int color) {
        call(path, "setFillColor", int.class, color);
    }

    public static float getTrimPathEnd(Object path) {
        return (Float) call(path, "getTrimPathEnd", null, null);
    }

    public static void setTrimPathEnd(Object path, float trimPathEnd) {
        call(path, "setTrimPathEnd", float.class, trimPathEnd);
    }

    private static Object call(Object path, String name, Class<?> type, Object value) {
        try {
            Method method = type == null ? path.getClass().getDeclaredMethod(name)
                    : path.getClass().getDeclaredMethod(name, type);
            method.setAccessible(true);
            return type == null ? method.invoke(path) : method.invoke(path, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("VFullPath." + name + " not reachable", e);
        }
    }
}
