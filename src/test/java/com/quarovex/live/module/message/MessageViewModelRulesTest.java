/*
 * Checks two rules of MessageViewModel without any screen: when the notification guides may show,
 * and how an official conversation opens. Each test gets a fresh local and HTTP source and a model
 * built directly on them. The notifications helper sets both inputs the guide checks read, the
 * system's notification switch and the user config's guide scenes.
 */
package com.quarovex.live.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.android.im.model.message.ConvType;
import com.common.architecture.base.BaseApplication;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLimitManager;
import unnamed.ContextHolder;
import unnamed.ConversationItem;

/** The rules of the messages tab's model: the notification guides and opening conversations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageViewModelRulesTest {
    /**
     * 86,400,000 ms, used to move the last-shown time back by whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private MessageViewModel vm;
    private LocalDataSourceImpl local;

    @Before
    public void setUp() {
        // ContextHolder is set up first, before any source singleton is created.
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // Destroying both singletons keeps one test's user config and guide times from reaching
        // the next.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        local = LocalDataSourceImpl.getInstance();
        // Built directly from the application and the repository, without the view model factory.
        vm = new MessageViewModel(RuntimeEnvironment.getApplication(),
                DataRepository.getInstance(HttpDataSourceImpl.getInstance(), local));
    }

    /**
     * The scenes value is pasted into a JSON string, so it must not contain a quote.
     */
    private void notifications(boolean enabled, String scenes) {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
        local.setUserConfig(new Gson().fromJson("{\"notifyGuideSceneConfig\":\"" + scenes + "\"}",
                UserConfigResponse.class));
    }

    @Test
    public void notifyGuidesShowOnlyWhileNotificationsAreOffInTheirScene() {
        // With notifications on, neither guide shows, whatever the scenes are.
        notifications(true, "12");
        assertFalse(vm.checkNotifyGuide());
        assertFalse(vm.checkNotifyDialogGuide());

        // A scene value of "3" leaves both checks false, while "12" in the next step lets them
        // pass.
        notifications(false, "3");
        assertFalse(vm.checkNotifyGuide());
        assertFalse(vm.checkNotifyDialogGuide());

        notifications(false, "12");
        assertTrue(vm.checkNotifyGuide());
        assertTrue(vm.checkNotifyDialogGuide());

        // The dialog waits the guide days (3 by default) after it was last shown.
        local.setLastGuideNotifyTime(System.currentTimeMillis() - 2 * DAY);
        // Two days is less than the three-day wait, so the dialog is held back.
        assertFalse(vm.checkNotifyDialogGuide());
        // The extra 1000 ms keeps the time past the three-day boundary while the clock moves on.
        local.setLastGuideNotifyTime(System.currentTimeMillis() - 3 * DAY - 1000);
        assertTrue(vm.checkNotifyDialogGuide());

        // The list's header stays away once the user closed it.
        AdLimitManager.get().disableConversationNotifyFloat();
        // Only the header check is asserted after the float is disabled.
        assertFalse(vm.checkNotifyGuide());
    }

    @Test
    public void officialConversationsOpenWithoutAPeer() {
        List<MessageViewModel.ConversationClick> opened = new ArrayList<>();
        List<Long> removed = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted is collected.
        vm.conversationClickLiveData.observeForever(opened::add);
        vm.removeConversationLiveData.observeForever(removed::add);
        ConversationItem official = new ConversationItem();
        official.uid = 10000;
        official.convType = ConvType.OFFICIAL;

        vm.startConversation(official);
        // The result arrives through the main looper, so the test idles it for up to 5 s of real
        // time.
        long end = System.currentTimeMillis() + 5000;
        while (opened.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, opened.size());
        // A null user shows that no peer was looked up, and the empty removal list shows that the
        // conversation was kept.
        assertNull(opened.get(0).user);
        assertTrue(removed.isEmpty());
    }
}
