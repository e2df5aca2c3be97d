package app.geo;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks resources up by name at run time, for code that has no R class of its own.
 */
public class ResourceUtils {

    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }

    public static float getDimension(Resources resources, int id) {
        return resources.getDimension(id);
    }
}
