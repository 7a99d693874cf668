/*
 * Inflates the app's data-binding layouts with an AppCompat activity's inflater. It checks that
 * each layout yields its generated Impl binding with its view fields set, and that
 * DataBinderMapperImpl maps every layout tag and BR id back to its name. It also checks that a
 * view tagged for one layout is refused by another layout's binding. The broad test walks the
 * mapper's whole layout table and collects failures instead of stopping at the first one, so a
 * single run reports every broken layout.
 */
package com.quarovex.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.BR;
import com.quarovex.live.DataBinderMapperImpl;
import com.quarovex.live.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * This inflater comes from a fully set-up AppCompatActivity, so themed attributes in the
     * layouts resolve.
     */
    private LayoutInflater mInflater;

    @Before
    public void setUp() {
        // The app inflates these layouts in its activities, under the app's AppCompat theme.
        mInflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void inflatedLayoutsGiveTheirBindingWithItsViews() {
        DialogUnlockLocationBinding dialog = DataBindingUtil.inflate(mInflater,
                R.layout.dialog_unlock_location, null, false);
        assertTrue(dialog instanceof DialogUnlockLocationBindingImpl);
        // The binding fields must be the very views in the inflated tree, not copies or other
        // instances.
        assertSame(dialog.getRoot().findViewById(R.id.btn_confirm), dialog.btnConfirm);
        assertSame(dialog.getRoot().findViewById(R.id.tv_hint), dialog.tvHint);
        assertNull(dialog.getRoot().getTag());

        // Its Impl finds views by the numbers pinned in public.xml and by another package's R.
        FragmentMissionRuleBinding rule = DataBindingUtil.inflate(mInflater, 2131558740, null, false);
        assertTrue(rule instanceof FragmentMissionRuleBindingImpl);
        assertSame(rule.getRoot().findViewById(2131363253), rule.loadingProgress);
        // The scroll_view field is typed and found as a NestedScrollView.
        assertTrue(rule.scrollView instanceof NestedScrollView);
        assertSame(rule.getRoot().findViewById(R.id.scroll_view), rule.scrollView);
        // The binding is attached to its root, so looking it up from the root returns the same
        // instance.
        assertSame(rule, DataBindingUtil.getBinding(rule.getRoot()));
    }

    /**
     * Each layout the mapper names carries its tag, is found by that tag, and inflates through
     * DataBindingUtil into its own binding class with every view of the binding bound.
     */
    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBinding() {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        FrameLayout parent = new FrameLayout(mInflater.getContext());
        List<String> failures = new ArrayList<>();
        // Each key is a tag of the form "layout/<name>_0" and maps to that layout's resource id.
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.LayoutIdHolder.layoutIds.entrySet()) {
            String tag = entry.getKey();
            // For example, "layout/dialog_unlock_location_0" loses its 7-character prefix and
            // 2-character suffix and becomes "dialog_unlock_location".
            String name = tag.substring("layout/".length(), tag.length() - "_0".length());
            try {
                // The resource entry name must equal the name inside the tag, so a tag cannot
                // point at the wrong layout.
                assertEquals(name, RuntimeEnvironment.getApplication().getResources().getResourceEntryName(entry.getValue()));
                // The cast selects the primitive assertEquals overload. With an Integer and an
                // int, the call would be ambiguous between the long and Object versions.
                assertEquals((int) entry.getValue(), mapper.getLayoutId(tag));
                // The parent only supplies layout params because attachToRoot is false, so the
                // same FrameLayout serves every layout without gaining children.
                ViewDataBinding binding = DataBindingUtil.inflate(mInflater, entry.getValue(), parent, false);
                // For example, dialog_unlock_location gives DialogUnlockLocationBinding, and the
                // concrete generated class adds Impl.
                assertEquals(bindingName(name) + "Impl", binding.getClass().getSimpleName());
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                // The view fields are declared on the abstract binding class, which is the
                // superclass of Impl. Every public instance field holding a View or a nested
                // binding must be set.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        assertTrue(field.getName() + " is not bound", field.get(binding) != null);
                    }
                }
                // A root inflated without the mapper is bound by its tag.
                View root = mInflater.inflate(entry.getValue(), parent, false);
                assertEquals(tag, root.getTag());
                assertEquals(binding.getClass(), DataBindingUtil.bind(root).getClass());
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        // The message lists each failing layout with its error. The count 350 in it matches the
        // size check that follows.
        assertTrue(failures.size() + " of 350 layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
        // The size is checked after the failure list, so a count mismatch does not hide which
        // layouts failed.
        assertEquals(350, DataBinderMapperImpl.LayoutIdHolder.layoutIds.size());
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));
    }

    @Test
    public void brIdsAreNamedByTheMapper() throws IllegalAccessException {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        // Each public static int in BR must convert back to the name of its own field.
        for (Field field : BR.class.getFields()) {
            assertEquals(field.getName(), mapper.convertBrIdToString(field.getInt(null)));
        }
        assertEquals(5, BR.class.getFields().length);
    }

    /**
     * Joins the underscore-separated parts with the first letter of each upper-cased, then adds
     * "Binding", so mission_rule gives MissionRuleBinding. An empty part, as from two underscores
     * in a row, would throw on charAt(0).
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    @Test
    public void viewWithAnotherLayoutsTagIsRefused() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/dialog_shop_0");
        // The view carries dialog_shop's tag, so FragmentMissionRuleBinding.bind rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FragmentMissionRuleBinding.bind(view));
    }
}
