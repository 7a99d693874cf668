package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Text measured before it is shown.
 */
public class TextLayoutUtils {

    /**
     * The lines the text view's text takes at the given width, less its padding, in its paint.
     */
    public static int getTextViewLines(TextView textView, int width) {
        CharSequence text = textView.getText();
        int textWidth = Math.max(width - textView.getPaddingLeft() - textView.getPaddingRight(), 0);
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), textWidth)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build()
                .getLineCount();
    }
}
