package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.request.VipPostRequest;
import com.quarovex.live.data.source.http.response.PostVipDailyRewardResponse;

/**
 * Claims the VIP daily diamonds when the server's VIP message says they are ready, so a VIP user
 * gets them without opening the VIP page.
 */
public class VipRewardHelper {

    private static final String TAG = "VipRewardHelper";
    /** The claim's source as the server knows it: 1 the VIP message, 2 the VIP page's button. */
    private static final int FROM_MESSAGE = 1;

    private VipRewardHelper() {
    }

    /**
     * Claims the reward; after a claim with data the balance is fetched again. callback, if not
     * null, gets the answer as well.
     */
    public static void getVipDailyReward(IMMessage<?> msg,
                                         HttpCallback<BaseResponse<PostVipDailyRewardResponse>> callback) {
        AppLog.i(TAG, "vip reward message " + (msg == null ? null : msg.msgId));
        VipPostRequest request = new VipPostRequest();
        request.setFrom(FROM_MESSAGE);
        HttpDataSourceImpl.getInstance().postVipDailyReward("V1", request)
                .enqueue(new HttpCallback<BaseResponse<PostVipDailyRewardResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call) {
                        if (callback != null) {
                            callback.onStart(call);
                        }
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call,
                                          BaseResponse<PostVipDailyRewardResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                        }
                        if (callback != null) {
                            callback.onSuccess(call, response);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<PostVipDailyRewardResponse>> call, HttpError error) {
                        super.onError(call, error);
                        if (callback != null) {
                            callback.onError(call, error);
                        }
                    }
                });
    }
}
