/*
 * Checks that a layout and a string looked up by raw numeric id give the same resources as their
 * named R constants, so code that names them by number keeps working.
 */
package com.quarovex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void inflatesLayoutThatCodeNamesByNumber() {
        Context context = RuntimeEnvironment.getApplication();
        // IMChatActivity inflates 2131558957 as a TextView and reads string 2131886993.
        assertEquals(2131558957, R.layout.marquee_text_item);
        // Inflated without a parent, so only the layout's root view comes back.
        View view = LayoutInflater.from(context).inflate(2131558957, null, false);
        assertTrue(view instanceof TextView);
        assertEquals(context.getString(R.string.im_chat_marquee_tip), context.getString(2131886993));
    }
}
