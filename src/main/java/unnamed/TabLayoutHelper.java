package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

import java.util.List;

/**
 * Tabs of the pay channels: each shows the channel's icon over its name, in the order of the
 * list, which is the order of the pager's pages.
 */
public class TabLayoutHelper {

    public static void setupTabLayout(SmartTabLayout tabLayout, List<? extends ChannelTab> tabs) {
        // The bar under the selected channel, in the brand colour.
        tabLayout.setSelectedIndicatorColors(0xFF6349FF);
        tabLayout.setCustomTabView((container, position, adapter) -> {
            Context context = container.getContext();
            ChannelTab tab = tabs.get(position);
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            int padding = (int) LocaleUtils.dip2px(12);
            view.setPadding(padding, 0, padding, 0);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            int iconSize = (int) LocaleUtils.dip2px(24);
            ImageView icon = new ImageView(context);
            view.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            Glide.with(icon).load(tab.getIconUrl()).into(icon);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setText(tab.getChannelName());
            // Wrapped, so that the name widens the tab rather than taking the icon's width.
            view.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return view;
        });
    }
}
