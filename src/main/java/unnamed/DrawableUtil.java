package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Resources of the app: strings, sizes, layout direction and start drawables.
 */
public class DrawableUtil {

    /** True when the current language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dpToPX(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static Resources getResources() {
        return ContextHolder.getInstance().getContext().getResources();
    }

    /** The string, formatted with args when there are any. */
    public static String resourceString(int id, Object... args) {
        return format(getResources(), id, args);
    }

    /** The string resource of that name, formatted with args; "" when there is none. */
    public static String getString(Context context, String name, Object... args) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : format(resources, id, args);
    }

    /** Puts the drawable at the start of the text, at its own size. */
    public static void setDrawableStart(TextView textView, int drawableId) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    // Without args the text is not run through the formatter, so a literal '%' stays as it is.
    private static String format(Resources resources, int id, Object[] args) {
        return args.length == 0 ? resources.getString(id) : resources.getString(id, args);
    }
}
