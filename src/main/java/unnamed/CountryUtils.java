package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.quarovex.live.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Country names and flags by ISO 3166 two-letter code, and the small form of an avatar url.
 */
public class CountryUtils {

    private static final List<String> CODES = Arrays.asList(Locale.getISOCountries());
    /** Flags drawn so far, by code; list rows ask again on every bind. */
    private static final Map<String, Bitmap> FLAGS = new HashMap<>();

    /**
     * The string resource of the country's name; R.string.country_name_unknow for a missing or
     * unknown code.
     */
    public static int getCountryNameSafety(Context context, String country) {
        String code = toCode(country);
        if (code == null) {
            return R.string.country_name_unknow;
        }
        int id = context.getResources().getIdentifier("country_name_" + code.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? id : R.string.country_name_unknow;
    }

    /**
     * The country's flag, drawn from its flag emoji (the two regional indicator letters of the
     * code) at 20dp high; null for a missing or unknown code.
     */
    public static synchronized Bitmap getCountryBitmapSafety(Context context, String country) {
        String code = toCode(country);
        if (code == null) {
            return null;
        }
        Bitmap flag = FLAGS.get(code);
        if (flag == null) {
            String emoji = new String(Character.toChars(0x1F1E6 + code.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + code.charAt(1) - 'A'));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(DensityUtil.dp2px(16));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int width = Math.max(1, (int) Math.ceil(paint.measureText(emoji)));
            int height = Math.max(1, DensityUtil.dp2px(20));
            flag = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            float baseline = (height - metrics.bottom - metrics.top) / 2f;
            new Canvas(flag).drawText(emoji, 0, baseline, paint);
            FLAGS.put(code, flag);
        }
        return flag;
    }

    /**
     * The avatar url asking the image server for its small size ("size=small"), for the places
     * that show avatars as thumbnails. Anything but an http(s) url stays as it is.
     */
    public static String getSmallAvatar(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("size", "small").build().toString();
    }

    /** The upper-case code when it is a known ISO country, else null. */
    private static String toCode(String country) {
        if (country == null) {
            return null;
        }
        String code = country.trim().toUpperCase(Locale.ROOT);
        return code.length() == 2 && CODES.contains(code) ? code : null;
    }
}
