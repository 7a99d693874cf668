/*
 * Checks two things against the backend replacement, which runs on a loopback port. First, IM
 * users built by IMUserFactory from minimal records (a uid only, or an empty object) still yield a
 * media-call frame from FrameFactory. Second, IM tasks run through the repository reach the server
 * and report back. setUp points the app's base URL property at the server and drops the repository
 * and data-source singletons, so getInstance builds fresh ones in the test. Tasks run on an inline
 * executor, and the main looper is idled so that their posted results land before the asserts.
 */
package com.quarovex.live.data.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quarovex.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quarovex.live.data.im.task.NotifyStatusTask;
import com.quarovex.live.data.im.task.UnlockDreamLoverTask;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.NotifyStatusRequest;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.PushSettingResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBus2;
import unnamed.FrameFactory;

/**
 * IM users made from bare server records still make IM frames, and the IM view model's tasks
 * reach the backend replacement and report back.
 */
@RunWith(RobolectricTestRunner.class)
public class IMTasksTest {
    /**
     * Runs each task inline on the calling thread, so executeOnExecutor finishes the background
     * part before it returns. Only the main-thread callback still needs the looper idled.
     */
    private static final Executor NOW = Runnable::run;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and server.url() reports the one it chose.
        server = BackendServer.start(0);
        System.setProperty("quarovex.api.baseUrl", server.url());
        // The repository keeps the HTTP source it was first made with; start from a new one.
        Field instance = DataRepository.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // Both data sources are dropped as well, so the next getInstance call makes new ones
        // rather than reusing those of an earlier test.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
    }

    @After
    public void tearDown() {
        // Removes the event subscriptions this test registered with itself as owner, so they stop
        // collecting events after the test ends.
        EventBus2.getDefault().unregister(this);
        server.stop();
        System.clearProperty("quarovex.api.baseUrl");
    }

    @Test
    public void usersFromBareRecordsMakeCallFrames() {
        List<IMUser> users = new ArrayList<>();
        // Each record carries at most a uid, and VisitorResponse and IMMediaCallConnectInfo are
        // empty, so every other field the factory reads is left at null or zero.
        users.add(IMUserFactory.createIMUser(new Gson().fromJson("{\"uid\":5}", UserInfoEntity.class), null));
        users.add(IMUserFactory.createIMUser(new Gson().fromJson("{\"uid\":6}", NewFeedUserResponse.Records.class)));
        users.add(IMUserFactory.createIMUser(new VisitorResponse()));
        users.add(IMUserFactory.createLiveWrapperUser(new IMMediaCallConnectInfo(),
                ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT).getImUser());
        for (IMUser user : users) {
            // Only a non-null frame is required. The other arguments are the same for every user,
            // so a failure points at how that user was built.
            assertNotNull(FrameFactory.createMediaCallFrame(user, 9, 0, "cmd", "room", null, IMMediaCallType.VIDEO,
                    ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT.source, "", 0, null));
        }
    }

    @Test
    public void tasksReachTheBackendAndReportBack() throws Exception {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        RequestBody data = RequestBody.create("{\"name\":\"Ann\"}", MediaType.parse("application/json"));
        // Logs in a new user over real HTTP with a blocking execute and saves the returned user,
        // so the tasks below run as a signed-in user.
        repository.saveUserInfo(repository.userLogin("V1", data, null).execute().getData());

        // A one-element array lets the lambda store the callback's argument.
        PushSettingResponse[] answered = new PushSettingResponse[1];
        new NotifyStatusTask(new NotifyStatusRequest(0), setting -> answered[0] = setting)
                .executeOnExecutor(NOW, repository);
        // Delivers the task's callback, which is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answered[0].getFriendOnlineNotice());
        // The task's answer and the repository's stored push setting both carry the 0 that
        // NotifyStatusRequest(0) asked for.
        assertEquals(0, repository.getPushSetting().getFriendOnlineNotice());

        // A new user's 100 gold pays three unlocks at 30; the fourth is over the balance.
        List<Object> events = new ArrayList<>();
        // Both event types go into one list in arrival order, so the order of successes and the
        // limit can be checked.
        EventBus2.getDefault().register(this, UnLockedDreamLoverEvent.class, UnLockedDreamLoverEvent.class, events::add);
        EventBus2.getDefault().register(this, UnlockDreamLoverLimitEvent.class, UnlockDreamLoverLimitEvent.class, events::add);
        for (long uid = 900001; uid <= 900004; uid++) {
            new UnlockDreamLoverTask(uid).executeOnExecutor(NOW, repository);
            // Idling after each task delivers its event before the next task starts, which keeps
            // the list in uid order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After three unlocks, 100 - 3 × 30 = 10 gold remain. That is below 30, so the fourth
        // task, for uid 900004, gives a limit event instead.
        assertEquals(4, events.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(((UnLockedDreamLoverEvent) events.get(i)).success);
        }
        assertEquals(900004, ((UnlockDreamLoverLimitEvent) events.get(3)).uid);
    }
}
