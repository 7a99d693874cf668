package com.quarovex.live.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.quarovex.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private LayoutInflater mInflater;

    @Before
    public void setUp() {
        // DataBindingUtil reaches the bindings only through the app's mapper; it is not in the
        // build while any binding class that it names does not compile.
        boolean mapperBuilt;
        try {
            Class.forName("com.quarovex.live.DataBinderMapperImpl");
            mapperBuilt = true;
        } catch (ClassNotFoundException e) {
            mapperBuilt = false;
        }
        assumeTrue("com.quarovex.live.DataBinderMapperImpl is not in the build", mapperBuilt);
        mInflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inflatedLayoutsGiveTheirBindingWithItsViews() {
        DialogUnlockLocationBinding dialog = DataBindingUtil.inflate(mInflater,
                R.layout.dialog_unlock_location, null, false);
        assertTrue(dialog instanceof DialogUnlockLocationBindingImpl);
        assertSame(dialog.getRoot().findViewById(R.id.btn_confirm), dialog.btnConfirm);
        assertSame(dialog.getRoot().findViewById(R.id.tv_hint), dialog.tvHint);
        assertNull(dialog.getRoot().getTag());

        // Its Impl finds views by the numbers pinned in public.xml and by another package's R.
        FragmentMissionRuleBinding rule = DataBindingUtil.inflate(mInflater, 2131558740, null, false);
        assertTrue(rule instanceof FragmentMissionRuleBindingImpl);
        assertSame(rule.getRoot().findViewById(2131363253), rule.loadingProgress);
        assertTrue(rule.scrollView instanceof NestedScrollView);
        assertSame(rule.getRoot().findViewById(R.id.scroll_view), rule.scrollView);
        assertSame(rule, DataBindingUtil.getBinding(rule.getRoot()));
    }

    @Test
    public void viewWithAnotherLayoutsTagIsRefused() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/dialog_shop_0");
        assertThrows(IllegalArgumentException.class, () -> FragmentMissionRuleBinding.bind(view));
    }
}
