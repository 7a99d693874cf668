/*
 * Runs random matching end to end under Robolectric. setUp gives the app's shared video engine
 * helper the signed-in user's context, connects an IM server through ImPeer and waits for the
 * stored balance of 100 that the gift checks start from. The first test builds the live room from
 * the caught intent, lets a second engine helper publish the peer's stream and exchanges texts
 * through a peer IM connection; it then sends one paid gift and one refused gift and hangs up. The
 * second test checks the main screen's gender filter. Every wait goes through waitUntil, whose
 * step sets how far the looper's clock moves per round.
 */
package com.quarovex.live.module.live.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.proto.PbMessage;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserGoldResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.ImPeer;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.videocall.VideoCallFragment;
import com.quarovex.stub.im.ImServer;
import com.zego.helper.ZGBaseHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Random match: Ann taps the match page while Bob waits in the backend replacement's queue; they
 * are paired, the live room opens on their room and shows Bob once his stream plays through the
 * engine stand-in. They talk in the room's list both ways; Ann's gift is paid from her diamonds
 * and reaches Bob, and one her diamonds no longer pay is refused. She hangs up and is back on the
 * match page without its matching overlay; her next match, past the day's, shows the limit.
 * The page's gender filter opens the main screen's gender dialog, and her pick shows on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchJobTest {
    private DiscoverSession session;
    private ImServer im;
    /**
     * A separate instance from the shared helper the app uses, so the peer's engine keeps its own
     * user context; in tearDown it leaves the call before the IM server and the session stop.
     */
    private final ZGBaseHelper bobEngine = new ZGBaseHelper();

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        ZGBaseHelper.sharedInstance().setSDKContextEx(String.valueOf(session.me.getUid()), "Ann", null, null, 0,
                RuntimeEnvironment.getApplication());
        // The shared helper must hold the user's context and be initialised before any room opens;
        // the init callback ignores its result code.
        ZGBaseHelper.sharedInstance().initZegoSDK(RuntimeEnvironment.getApplication(), 1L, null, null, false, code -> { });
        im = ImPeer.connectSignedInUser();
        // Step 100 gives up to 100 rounds of 11 ms of looper time; the balance of 100 is where the
        // gift arithmetic begins.
        waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 100, 100);
    }

    @After
    public void tearDown() {
        bobEngine.quitVideoCommunication();
        im.stop();
        session.stop();
    }

    @Test
    public void matchedUsersTalkGiveAGiftAndHangUp() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        // The page is built straight into a container activity, not through the main screen, and
        // this test has granted no permission yet.
        ActivityController<CommonContainerActivity> pageController = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, RandomMatchFragment.class.getCanonicalName())
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "MainActivity")).setup();
        CommonContainerActivity page = pageController.get();
        ShadowActivity pageScreen = shadowOf(page);
        // The tap target is the first child of the root view of the container's first fragment.
        View tapPage = ((ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        // The mistake: a tap without the camera permission asks for it and does not match.
        tapPage.performClick();
        // A condition that never holds makes a fixed wait: all 100 rounds run at 31 ms each, about
        // 3.1 s of looper time.
        waitUntil(() -> false, 300);
        assertEquals(Manifest.permission.CAMERA, pageScreen.getLastRequestedPermission().requestedPermissions[0]);
        // Clears whatever the refused tap started, so it cannot be taken for the live room below.
        pageScreen.clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        tapPage.performClick();
        waitUntil(() -> false, 100);
        // The rules of the live matches come first; matching starts once they are read.
        session.call("GET", "api/match/app/V3/random/match?matchType=0", bob.getAccessToken(), null, RandomMatchEntity.class);
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("HeartWarningDialog")).getDialog()
                .findViewById(R.id.text_i_know).performClick();
        // Step 5000 moves the clock 501 ms per round, up to about 50 s, for the pairing.
        waitUntil(() -> pageScreen.peekNextStartedActivity() != null, 5000);
        Intent live = pageScreen.getNextStartedActivity();
        assertEquals(VideoCallFragment.class.getCanonicalName(), live.getStringExtra(ContainerActivity.FRAGMENT));
        // Entry 1 of the user list is the peer; entry 0 carries the room id that the peer's stream
        // joins below.
        RandomMatchEntity match = (RandomMatchEntity) live.getBundleExtra(ContainerActivity.BUNDLE).getSerializable("data");
        assertEquals(bob.getUid(), match.getUserList().get(1).getUid());

        // The live room covers the page.
        pageController.pause().stop();
        CommonContainerActivity room = Robolectric.buildActivity(CommonContainerActivity.class, live).setup().get();
        bobEngine.setSDKContextEx(String.valueOf(bob.getUid()), "Bob", null, null, 0, RuntimeEnvironment.getApplication());
        bobEngine.initZegoSDK(RuntimeEnvironment.getApplication(), 1L, null, null, false, code -> { });
        // The peer's engine gets a short wait after init before it starts publishing.
        waitUntil(() -> false, 100);
        bobEngine.startVideoCommunication(match.getUserList().get(0).getRoomId(), null, String.valueOf(bob.getUid()));
        TextView time = room.findViewById(R.id.tv_live_time);
        // A non-empty call timer is taken as the sign that the peer's stream plays; only then is
        // the nickname checked.
        waitUntil(() -> time.getText().length() > 0, 2000);
        assertEquals("Bob", ((TextView) room.findViewById(R.id.tv_nickname)).getText().toString());

        // The peer's IM connection lives only for this block and is closed by try-with-resources
        // before hang-up.
        try (ImPeer bobIm = new ImPeer(im, bob.getUid(), bob.getAccessToken())) {
            say(room, "hello Bob");
            // The peer's read unwraps two layers: the Msg body, then the Text inside its content,
            // decoded as UTF-8.
            assertEquals("hello Bob", PbMessage.Text.parseFrom(PbMessage.Msg.parseFrom(bobIm.read(1281).getBody())
                    .getContent()).getContent().toStringUtf8());
            // The reply is built the same two-layer way: a Text serialised into the content of a
            // Msg addressed to this user.
            bobIm.send(1281, session.me.getUid(), PbMessage.Msg.newBuilder().setFromUin(bob.getUid())
                    .setToUin(session.me.getUid()).setMsgId("b-1").setTalkType(1).setStreamId(1).setContentType(1)
                    .setContent(PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8("hi Ann")).build().toByteString())
                    .build());
            RecyclerView list = room.findViewById(R.id.live_message_view);
            // Three items are awaited, but only the two texts are then looked for among the
            // attached children.
            waitUntil(() -> list.getAdapter().getItemCount() == 3, 100);
            assertTrue(texts(list).contains("Bob: hi Ann"));
            assertTrue(texts(list).contains(room.getString(R.string.live_list_me) + ": hello Bob"));

            // A rose (10) is paid on the backend and reaches Bob.
            room.findViewById(R.id.iv_gift).performClick();
            // The sheet appears asynchronously, so giftSheet is polled until it returns one.
            DialogFragment sheet = waitFor(() -> giftSheet(room));
            RecyclerView gifts = sheet.requireView().findViewById(R.id.rv_gift);
            waitUntil(() -> gifts.getChildCount() > 0, 100);
            gifts.getChildAt(0).performClick();
            // The gift reaches the peer with content type 10, where texts carry 1.
            assertEquals(10, PbMessage.Msg.parseFrom(bobIm.read(1281).getBody()).getContentType());
            // The backend balance drops from 100 by the rose's 10.
            assertEquals(90, gold());
            // The app's balance is the one after the charge, fetched once the IM answers the gift.
            waitUntil(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 90, 100);
            assertEquals(90, LocalDataSourceImpl.getInstance().getUserAsset());
            // Spent elsewhere down to 5, the next rose is refused: Bob gets Ann's next text instead.
            session.call("POST", "api/asset/app/V1/user/gold", session.me.getAccessToken(),
                    RequestBody.create("{\"gold\":85}", MediaType.get("application/json")), UserGoldResponse.class);
            // The balance is now 90 less the 85 posted, so 5, below the rose's 10; this tap must
            // neither charge nor send.
            gifts.getChildAt(0).performClick();
            waitUntil(() -> false, 300);
            say(room, "bye");
            // The peer's next message is the text, so no gift came before it, and the backend
            // balance stays 5.
            assertEquals(1, PbMessage.Msg.parseFrom(bobIm.read(1281).getBody()).getContentType());
            assertEquals(5, gold());
            sheet.dismiss();
        }

        room.findViewById(R.id.iv_hang_up).performClick();
        room.findViewById(R.id.iv_hang_up).performClick();
        waitUntil(room::isFinishing, 5000);
        assertTrue(room.isFinishing());
        // The page was only stopped, not destroyed, so it is restarted and resumed rather than
        // rebuilt.
        pageController.restart().resume();
        ViewGroup matching = page.findViewById(R.id.layout_matching);
        assertEquals(View.GONE, matching.getChildAt(0).getVisibility());

        // Cid and Ann make her second match of the day; the next tap shows the day's limit.
        UserInfoEntity cid = session.register("Cid");
        // Matching both users directly on the backend uses up this user's matches of the day
        // without touching the page.
        session.call("GET", "api/match/app/V3/random/match?matchType=0", cid.getAccessToken(), null, RandomMatchEntity.class);
        session.call("GET", "api/match/app/V3/random/match?matchType=0", session.me.getAccessToken(), null, RandomMatchEntity.class);
        tapPage.performClick();
        View limit = page.findViewById(R.id.layout_random_limit);
        waitUntil(() -> limit.getVisibility() == View.VISIBLE, 100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_unlock).getVisibility());
    }

    @Test
    public void genderFilterPicksWhomToMatchInTheMainScreensDialog() throws Exception {
        // With the heartbeat button off, the match tab is this page.
        JsonObject config = new Gson().toJsonTree(LocalDataSourceImpl.getInstance().getUserConfig()).getAsJsonObject();
        // Must be stored before the main screen is built, since that is when the match tab is
        // chosen.
        config.addProperty("heartbeatButtonDisplay", "0");
        LocalDataSourceImpl.getInstance().setUserConfig(new Gson().fromJson(config, UserConfigResponse.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> false, 100);
        TextView filter = main.findViewById(R.id.tv_gender_filter);
        // The filter starts on all; picking female updates the label and stores select position 1.
        assertEquals(main.getString(R.string.gender_filter_all), filter.getText().toString());

        filter.performClick();
        assertTrue(main.isShowBottomGenderDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gender_female).performClick();
        assertEquals(main.getString(R.string.gender_filter_female), filter.getText().toString());
        assertEquals(1, LocalDataSourceImpl.getInstance().getSelectPosition());
    }

    /**
     * Waits about 1.1 s of looper time after send for the message to go out.
     */
    private static void say(CommonContainerActivity room, String text) throws InterruptedException {
        ((EditText) room.findViewById(R.id.et_live_input)).setText(text);
        room.findViewById(R.id.tv_input_send).performClick();
        waitUntil(() -> false, 100);
    }

    /**
     * Joins the text of each attached child one per line, for contains checks; every child must be
     * a TextView or the cast fails.
     */
    private static String texts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        return texts.toString();
    }

    /**
     * Looks among the child fragments of the room's first fragment for the one whose view holds
     * the gift list; returns null until such a view exists, which waitFor relies on.
     */
    private static DialogFragment giftSheet(CommonContainerActivity room) {
        for (Fragment dialog : room.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (dialog.getView() != null && dialog.getView().findViewById(R.id.rv_gift) != null) {
                return (DialogFragment) dialog;
            }
        }
        return null;
    }

    private long gold() throws Exception {
        return session.<UserGoldResponse>call("GET", "api/asset/app/V1/user/gold", session.me.getAccessToken(), null,
                UserGoldResponse.class).getData().getGold();
    }

    /**
     * The one-element array keeps the last polled value, since a lambda cannot assign a local; the
     * result stays null if nothing came within 100 rounds.
     */
    private static <T> T waitFor(java.util.function.Supplier<T> value) throws InterruptedException {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = value.get()) != null, 100);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    /** Runs the main looper, its clock by step each round, while the servers answer. */
    private static void waitUntil(BooleanSupplier done, long step) throws InterruptedException {
        // Each round moves the clock step / 10 + 1 ms: step 100 gives 11 ms, so 1.1 s over 100
        // rounds, and the +1 keeps the clock moving for steps under 10. It returns quietly on
        // timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step / 10 + 1));
            Thread.sleep(20);
        }
    }
}
