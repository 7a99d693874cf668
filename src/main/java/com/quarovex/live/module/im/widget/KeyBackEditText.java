package com.quarovex.live.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat input box. It reports cursor moves, so the emoji panel can offer delete only when
 * there is something before the cursor, and gives the back key to a listener before the
 * keyboard closes.
 */
public class KeyBackEditText extends AppCompatEditText {
    private OnSelectionChangedListener selectionChangedListener;
    private OnKeyBackListener keyBackListener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int start, int end);
    }

    public interface OnKeyBackListener {
        void onKeyBack();
    }

    public KeyBackEditText(Context context) {
        super(context);
    }

    public KeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    public void setOnKeyBackListener(OnKeyBackListener listener) {
        this.keyBackListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the super constructor too, before the listener field exists.
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackListener != null) {
            keyBackListener.onKeyBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
