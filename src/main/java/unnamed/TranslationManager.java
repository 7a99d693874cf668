/*
 * Sends a message's translatable text to the server and records the outcome on the message. The
 * empty or failed answer, the HTTP error and the success all end in finish, which sets the state,
 * stores successes on the background pool, posts the update event and calls the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.TranslateResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

/**
 * Translates chat messages through the server. A translation is kept on the message and in the
 * message store, and is announced with token_message_translate_update.
 */
public class TranslationManager {
    private static final String TAG = "TranslationManager";
    /**
     * These are the values written to msg.tranlateState: 0 for untranslated and 2 for translated.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_TRANSLATED = 2;

    public interface Callback {
        /** On the main thread, once the server has answered or failed. */
        void onResult(IMMessage message, Result result);
    }

    public static class Result {
        public final boolean success;

        Result(boolean success) {
            this.success = success;
        }
    }

    /**
     * Translates what getTranslateContent gives into targetLanguage. On failure the message goes
     * back to untranslated.
     */
    public static void translate(IMMessage msg, String targetLanguage, Callback callback) {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        repository.translate("V1", msg.getTranslateContent(), targetLanguage)
                .enqueue(new HttpCallback<BaseResponse<TranslateResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<TranslateResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<TranslateResponse>> call,
                                          BaseResponse<TranslateResponse> response) {
                        TranslateResponse data = response.getData();
                        // The call counts as a failure unless the response reports success and
                        // carries a non-empty result, so a blank answer never overwrites
                        // tranlatedContent.
                        if (!response.isSuccess() || data == null || TextUtils.isEmpty(data.getResult())) {
                            finish(msg, false, callback);
                            return;
                        }
                        // This is set before finish, so the stored copy and the event both carry
                        // the new translation.
                        msg.tranlatedContent = data.getResult();
                        finish(msg, true, callback);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<TranslateResponse>> call, HttpError error) {
                        // Only HTTP errors are logged; unsuccessful responses go to finish without
                        // a log entry.
                        LogUtil.e(TAG, error);
                        finish(msg, false, callback);
                    }
                });
    }

    private static void finish(IMMessage msg, boolean success, Callback callback) {
        // On failure the state becomes 0, so the message reads as untranslated whatever its state
        // was before.
        msg.tranlateState = success ? STATE_TRANSLATED : STATE_NONE;
        if (success) {
            // Only successes are written to the message store, and the write runs on the
            // background pool rather than the calling thread.
            TaskExecutor.execute(() -> MessageManager.getInstance().insertOrUpdate(msg));
        }
        // The event is sent on both outcomes, so anything showing the message can refresh either
        // way.
        EventBus2.getDefault().send(msg, "token_message_translate_update");
        // The callback may be null; the event alone then reports the result.
        if (callback != null) {
            callback.onResult(msg, new Result(success));
        }
    }
}
