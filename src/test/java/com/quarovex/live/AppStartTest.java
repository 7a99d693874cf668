package com.quarovex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.card.CardFragment;
import com.quarovex.live.module.live.heart.HeartbeatFragment;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.message.MessageFragment;
import com.quarovex.live.module.settings.SettingsActivity;
import com.quarovex.live.module.splash.SplashActivity;
import com.quarovex.live.ui.base.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServerClock;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start as Android runs it: the launcher leads a new user to registration, whose first session
 * follows the user config and whose tab bar switches tabs from the cards page, with the server
 * clock set and the me tab's rows in reach; a user signed in
 * against the backend replacement reaches the main screen with its tabs and, a VIP, her VIP time.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the new user first: the app keeps the user signed in
public class AppStartTest {

    /** One pair of servers for the class: the app keeps the address it first reached. */
    private static AppHost host;

    @BeforeClass
    public static void setUp() throws Exception {
        host = AppHost.start();
    }

    @AfterClass
    public static void tearDown() {
        host.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a 720x1280 phone
    public void newUserSignsUpIntoTheConfiguredPagesAndSwitchesTabs() throws Exception {
        Activity form = host.launch(SplashActivity.class);
        assertTrue(form instanceof RegisterActivity);
        Activity screen = host.follow(StartApp.signUp((RegisterActivity) form));
        assertTrue(screen instanceof MainActivity);
        assertTrue(LocalDataSourceImpl.getInstance().isLoggedIn());
        MainActivity main = (MainActivity) screen;

        // The first session follows the user config: the heartbeat match, the nearby and card pages.
        assertTrue(shownTab(main) instanceof HeartbeatFragment);
        tap(main.findViewById(R.id.tab_discover));
        ViewPager pages = shownTab(main).requireView().findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(main.getString(R.string.nearby), pages.getAdapter().getPageTitle(0));
        assertEquals(main.getString(R.string.card_tab_title), pages.getAdapter().getPageTitle(1));

        // With a card on top of the cards page, the tab bar still switches tabs.
        pages.setCurrentItem(1);
        CardFragment cards = (CardFragment) ((BaseFragmentAdapter) pages.getAdapter()).getItem(1);
        DiscoverSession.waitUntil(cards::isBlockEvent);
        assertTrue(cards.isBlockEvent());
        tap(main.findViewById(R.id.tab_message));
        assertTrue(shownTab(main) instanceof MessageFragment);

        // The IM connection has the server clock set from the backend the setting names.
        DiscoverSession.waitUntil(ServerClock.get()::isTimeReady);
        assertTrue(ServerClock.get().isTimeReady());

        // The me tab's rows sit above the tab bar: a finger reaches Settings.
        tap(main.findViewById(R.id.tab_me));
        DiscoverSession.waitUntil(() -> false);
        DiscoverSession.tap(main.findViewById(R.id.constraint_layout9));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void signedInVipReachesTheMainScreenWithItsTabsAndVipTime() throws Exception {
        // The seeded VIP Alina, signed in on the app's side with her token.
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        local.saveUserInfo(new Gson().fromJson("{\"uid\":900001,\"accessToken\":\"sample-alina\"}", UserInfoEntity.class));
        local.saveUserInfo(DataRepository.getInstance(HttpDataSourceImpl.getInstance(), local)
                .getUserInfo("V1", 900001).execute().getData());
        local.setLoggedIn(true);

        Activity screen = host.launch(SplashActivity.class);
        assertTrue(screen instanceof MainActivity);
        assertTrue(AppHost.screenTexts(screen).containsAll(Arrays.asList(
                screen.getString(R.string.main_tab_match), screen.getString(R.string.main_tab_discover),
                screen.getString(R.string.main_tab_message), screen.getString(R.string.main_tab_me))));
        tap(screen.findViewById(R.id.tab_me));
        TextView vipTime = screen.findViewById(R.id.text_view9);
        DiscoverSession.waitUntil(() -> vipTime.getVisibility() == View.VISIBLE);
        assertTrue(vipTime.getText().toString().endsWith("days left"));

        // Turned, the main screen takes up its restored tab and dialogs again and adds none twice.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        DiscoverSession.waitUntil(() -> false);
        List<String> shown = tags(turned.get());
        turned.recreate();
        DiscoverSession.waitUntil(() -> false);
        assertEquals(shown, tags(turned.get()));
    }

    /** The tags of the main screen's tab pages and dialogs, sorted. */
    private static List<String> tags(MainActivity main) {
        List<String> tags = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!String.valueOf(page.getTag()).startsWith("com.gyf.immersionbar")) { // the status bar's helper
                tags.add(String.valueOf(page.getTag()));
            }
        }
        Collections.sort(tags);
        return tags;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's tab page on show. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible() && !(tab instanceof DialogFragment)) { // the free diamonds dialog shows too
                return tab;
            }
        }
        return null;
    }
}
