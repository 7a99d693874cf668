/*
 * Turns a tapped notification's Intent into navigation. The action string picks a branch, the
 * "data" extra is cast to the model that branch expects, and then a screen is opened, the ring is
 * stopped where needed and a push_click event is sent. Call notifications open
 * CommonContainerActivity with a fragment chosen from the call info. Message notifications open a
 * chat or the official message screen, and system-style notifications pass their jump link to
 * DeepLinkHandler. Two paths finish later, in a preload callback or a background task, and these
 * callbacks run outside the method's try block.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.match.analog.FriendAnalogCallFragment;
import com.quarovex.live.module.match.analog.ImitateAnalogCallFragment;
import com.quarovex.live.module.match.analog.SuperAnalogCallFragment;
import com.quarovex.live.module.match.connect.PassiveFragment;
import com.quarovex.live.module.match.connect.PassivePartyFragment;
import com.quarovex.live.module.message.OfficialMessageActivity;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

public class NotifyActionHandler {

    public static final String TAG = "e52";

    /**
     * The intent must be non-null. A null action matches none of the equality checks, so it
     * reaches the message branch, matches nothing there, and the tap is ignored.
     */
    public static void handleNotifyAction(final Activity activity, final Intent intent) {
        try {
            final String action = intent.getAction();
            if (TextUtils.equals(action, "com.quarovex.live.SIMULATION_CALL_ACTION")) {
                Object data = intent.getSerializableExtra("data");
                // Any other payload, including a missing extra, is ignored: no screen opens, the
                // ring keeps going and no event is sent.
                if (data instanceof IMMediaCallConnectInfo) {
                    final IMMediaCallConnectInfo mediaCallConnectInfo = (IMMediaCallConnectInfo) data;
                    final Bundle bundle = new Bundle();
                    // The fragment gets a wrapped user built from the call info and its source
                    // type, plus the raw call info.
                    bundle.putSerializable("bundle_data",
                            IMUserFactory.createLiveWrapperUser(mediaCallConnectInfo, ServerProtocol.LiveVideoType.valueOf(mediaCallConnectInfo.source)));
                    bundle.putSerializable("bundle_media_call_info", mediaCallConnectInfo);
                    final Intent callIntent = new Intent(activity, CommonContainerActivity.class);
                    // The fragment is chosen by callType: 1 gives FriendAnalogCallFragment, 3
                    // gives ImitateAnalogCallFragment, and any other value, such as 2, gives
                    // SuperAnalogCallFragment.
                    if (mediaCallConnectInfo.callType == 1) {
                        callIntent.putExtra("fragment", FriendAnalogCallFragment.class.getCanonicalName());
                    } else if (mediaCallConnectInfo.callType == 3) {
                        // With no showVideo the screen opens at once through the shared steps
                        // below.
                        if (TextUtils.isEmpty(mediaCallConnectInfo.showVideo)) {
                            callIntent.putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName());
                        } else {
                            // Preload the show video before opening the call screen
                            PreloadManager.getInstance().addPreloadTask(mediaCallConnectInfo.showVideo, 1048576, (media, loadStatus) -> {
                                callIntent.putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName());
                                callIntent.putExtra("bundle", bundle);
                                startActivitySafely(activity,callIntent);
                                // 停响铃
                                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                                // 上报埋点
                                CardEventTracker.sendPushEvent("push_click", 170, null, -1L);
                            });
                            // Returning here keeps the shared steps below from starting the screen
                            // a second time before the preload has finished.
                            return;
                        }
                    } else {
                        callIntent.putExtra("fragment", SuperAnalogCallFragment.class.getCanonicalName());
                    }
                    // These are the shared steps for callType 1, for 3 without a video and for
                    // every other type. The container gets the fragment's canonical class name
                    // under "fragment" and its arguments under "bundle".
                    callIntent.putExtra("bundle", bundle);
                    startActivitySafely(activity,callIntent);
                    // 停响铃
                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                    // 上报埋点
                    CardEventTracker.sendPushEvent("push_click", 170, null, -1L);
                }
            } else if (TextUtils.equals(action, "com.quarovex.live.MEDIA_CALL_ACTION")) {
                Object data = intent.getSerializableExtra("data");
                if (data instanceof IMMediaCallConnectInfo) {
                    IMMediaCallConnectInfo mediaCallConnectInfo = (IMMediaCallConnectInfo) data;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_data",
                            IMUserFactory.createLiveWrapperUser(mediaCallConnectInfo, ServerProtocol.LiveVideoType.valueOf(mediaCallConnectInfo.source)));
                    bundle.putSerializable("bundle_media_call_info", mediaCallConnectInfo);
                    // The tracker records 11, the gold value narrowed to int, and the call type.
                    bundle.putSerializable("bundle_video_call_tracker", new VideoCallTrackerInfo(
                            11, (int) mediaCallConnectInfo.gold, mediaCallConnectInfo.callType));
                    if (TextUtils.equals(action, "com.quarovex.live.MEDIA_CALL_ACTION")) {
                        bundle.putBoolean("bundle_auto_connect", true);
                    }
                    Intent callIntent = new Intent(activity, CommonContainerActivity.class);
                    // Group calls open PassivePartyFragment and all others open PassiveFragment,
                    // both with the same bundle.
                    if (mediaCallConnectInfo.isGroupCall()) {
                        callIntent.putExtra("fragment", PassivePartyFragment.class.getCanonicalName());
                    } else {
                        callIntent.putExtra("fragment", PassiveFragment.class.getCanonicalName());
                    }
                    callIntent.putExtra("bundle", bundle);
                    startActivitySafely(activity,callIntent);
                    // 停响铃
                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                    // 上报埋点
                    CardEventTracker.sendPushEvent("push_click", 170, null, -1L);
                }
            } else if (!TextUtils.equals(action, "com.quarovex.live.SYS_NOTIFY_ACTION") &&
                    !TextUtils.equals(action,"com.quarovex.live.FRIEND_ONLINE_NOTIFY_ACTION") &&
                    !TextUtils.equals(action,"com.quarovex.live.TASK_RECEIVE_ACTION") &&
                    !TextUtils.equals(action,"com.quarovex.live.FREE_CALL_ACTION")) {
                if (TextUtils.equals(action, "com.quarovex.live.MESSAGE_ACTION")
                        || TextUtils.equals(action, "com.quarovex.live.MESSAGE_FLOAT_ACTION")) {
                    AppLog.i(TAG, "click new message:" + action);
                    Object data = intent.getSerializableExtra("data");
                    if (data instanceof IMMessage) {
                        IMMessage message = (IMMessage) data;
                        Intent targetIntent;
                        // GUIDANCE messages open the official message screen by conversation id.
                        // FLAG_ACTIVITY_SINGLE_TOP lets an instance already at the top receive the
                        // intent instead of a new one being stacked.
                        if (message.msgType == ChatType.GUIDANCE) {
                            targetIntent = new Intent(activity, OfficialMessageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("bundle_data", message.convId);
                            bundle.putString("bundle_from", "1");
                            targetIntent.putExtras(bundle);
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            // This origin code goes to the chat screen: 7 for a normal message
                            // notification and 13 when the action is MESSAGE_FLOAT.
                            int from = 7;
                            if (TextUtils.equals(action, "com.quarovex.live.MESSAGE_FLOAT_ACTION")) {
                                from = 13;
                            }
                            targetIntent = IMChatActivity.getOpenIntent(activity,
                                    message.convId, IMUser.parseFromMessage(message), from, "Notify");
                        }
                        startActivitySafely(activity,targetIntent);
                        // The template id stays -1 unless the message carries a MsgGuideEntity.
                        long tid = -1;
                        if (message.extensionData instanceof MsgGuideEntity) {
                            tid = ((MsgGuideEntity) message.extensionData).templateId;
                        }
                        CardEventTracker.sendPushEvent("push_click", 160, message.content, tid);
                    }
                } else if (TextUtils.equals(action, "com.quarovex.live.MESSAGE_DIAMOND_ACTION")) {
                    AppLog.i(TAG, "click diamond message:" + action);
                    Object data = intent.getSerializableExtra("data");

                    if (data instanceof SingleNotifyInfo) {
                        SingleNotifyInfo info = (SingleNotifyInfo) data;
                        // The official conversation id is looked up through TaskExecutor. Any
                        // Throwable is logged and turns into -1.
                        TaskExecutor.execute(new BackgroundTask<Long>() {
                            @Override
                            public Long doInBackground() {
                                try {
                                    return ConversationRepository.getInstance().queryOfficialConvId();
                                } catch (Throwable e) {
                                    LogUtil.e(e);
                                }
                                return -1L;
                            }

                            @Override
                            public void onSuccess(Long convId) {
                                // A -1, or any other negative id, opens nothing. An id of 0 or
                                // above opens the official message screen the same way the
                                // GUIDANCE case does.
                                if (convId > -1) {
                                    Intent targetIntent = new Intent(activity, OfficialMessageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("bundle_data", convId);
                                    bundle.putString("bundle_from", "1");
                                    targetIntent.putExtras(bundle);
                                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivitySafely(activity,targetIntent);
                                }
                            }
                        });
                        // The event is sent as soon as the lookup is scheduled, not from
                        // onSuccess, so it is reported even when no screen opens. info.classify
                        // supplies the event code here in place of a fixed 160 or 170.
                        CardEventTracker.sendPushEvent("push_click", info.classify, info.content, info.templateId, info);
                    }
                }
            } else {
                AppLog.i(TAG, "click new sys notify:" + action);
                // The payload may sit in a nested Bundle under "data" or directly as a
                // serializable extra. The nested form is tried first, and the direct extra is read
                // only when that yields null.
                Bundle bundle = intent.getBundleExtra("data");
                Object data = null;
                if (bundle != null) {
                    data = bundle.getSerializable("data");
                }
                if (data == null) {
                    data = intent.getSerializableExtra("data");
                }
                if (data instanceof SingleNotifyInfo) {
                    SingleNotifyInfo info = (SingleNotifyInfo) data;
                    // The jump link carried by the notification decides where the tap leads.
                    DeepLinkHandler.get().handleMessage(activity,info.jumpLink);
                    CardEventTracker.sendPushEvent("push_click", info.classify, info.content, info.templateId, info);
                }

                // This event is sent even when no SingleNotifyInfo was found. Its status is "1"
                // while the app is in the foreground and "2" otherwise, and a failure here is
                // logged without undoing the deep link already handled.
                if (TextUtils.equals(action,"com.quarovex.live.FRIEND_ONLINE_NOTIFY_ACTION")) {
                    // 好友在线通知点击
                    try {
                        JSONObject jo = new JSONObject();
                        jo.put("status", ActivityTracker.getInstance().isAppForeground() ? "1" : "2");
                        AnalyticsManager.getInstance().sendEvent("friend_online_banner_click", jo);
                    } catch (Exception ex) {
                        LogUtil.e(ex);
                    }
                }
            }
        } catch (Exception e) {
            // Only the synchronous work is covered. An exception raised later in the preload
            // callback or in onSuccess does not land here.
            LogUtil.e(e);
        }
    }

    /**
     * A null intent is skipped, but the activity must not be null. Every direct screen launch in
     * this class goes through here.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
