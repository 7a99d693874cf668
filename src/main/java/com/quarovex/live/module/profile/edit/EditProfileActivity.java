/*
 * Shows the stored user's profile on the edit screen and, on save, sends the trimmed name and
 * about text as a JSON body through the nested view model. initView fills the views from
 * getUserInfo. The save click disables the button while the request runs. initViewObservable
 * handles the single saveResult event: true closes the screen, and false enables the button again
 * and shows a toast. The view model writes the returned profile back with saveUserInfo only when
 * the response both succeeds and carries data.
 */
package com.quarovex.live.module.profile.edit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.ActivityEditProfileBinding;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ToastUtil;

/**
 * The current user's profile: avatar, birthday and country as they are, name and about text to
 * edit. Save sends the name and about text; the profile the server answers with is kept
 * and the screen closes.
 */
public class EditProfileActivity extends CommonMvvmActivity<ActivityEditProfileBinding, EditProfileActivity.EditProfileViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<EditProfileViewModel> onBindViewModel() {
        return EditProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        UserInfoEntity user = mViewModel.getUserInfo();
        // With no stored user nothing is filled in, so the fields keep what the layout gives them;
        // saving still works on whatever is typed.
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getAvatar()).circleCrop().into(mBinding.ivEditAvatar);
        mBinding.etEditName.setText(user.getName());
        mBinding.etEditBio.setText(user.getIntroduce());
        mBinding.tvEditBirthday.setText(user.getBirthday());
        mBinding.tvEditCountry.setText(user.getCountry());
    }

    @Override
    public void initListener() {
        mBinding.tvEditBack.setOnClickListener(v -> finish());
        mBinding.btnEditSave.setOnClickListener(v -> {
            // The name is trimmed, so a name of only spaces counts as empty. In that case nothing
            // is sent and the button stays enabled.
            String name = mBinding.etEditName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // The button is disabled before the request so repeated taps do not send it twice. On
            // failure the observer enables it again; on success the screen closes instead.
            mBinding.btnEditSave.setEnabled(false);
            mViewModel.save(name, mBinding.etEditBio.getText().toString().trim());
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.saveResult.observe(this, saved -> {
            if (saved) {
                finish();
            } else {
                mBinding.btnEditSave.setEnabled(true);
                ToastUtil.showShort(getString(R.string.edit_profile_failed));
            }
        });
    }

    /** Sends the profile update and keeps the profile the server answers with. */
    public static class EditProfileViewModel extends CommonViewModel<DataRepository> {

        /**
         * true when the server reports success. false when the JSON cannot be built, the response
         * is not a success or the call fails.
         */
        public final SingleLiveEvent<Boolean> saveResult = new SingleLiveEvent<>();

        public EditProfileViewModel(@NonNull Application application, DataRepository model) {
            super(application, model);
        }

        /**
         * Builds {"name": name, "introduce": introduce}. For example, name "Ann" and an empty bio
         * give {"name":"Ann","introduce":""}.
         */
        void save(String name, String introduce) {
            JSONObject data = new JSONObject();
            try {
                data.put("name", name);
                data.put("introduce", introduce);
            } catch (JSONException e) {
                saveResult.setValue(false);
                return;
            }
            RequestBody body = RequestBody.create(data.toString(), MediaType.parse("application/json; charset=utf-8"));
            DataRepository repository = (DataRepository) mModel;
            repository.updateUserInfo("V1", body, null).bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                        @Override
                        public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
                        }

                        @Override
                        public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call,
                                BaseResponse<UserInfoEntity> response) {
                            // The stored profile is replaced only when there is data. A success
                            // with no data still closes the screen, because saveResult follows
                            // isSuccess alone.
                            if (response.isSuccess() && response.getData() != null) {
                                repository.saveUserInfo(response.getData());
                            }
                            saveResult.setValue(response.isSuccess());
                        }

                        @Override
                        public void onError(HttpCall<BaseResponse<UserInfoEntity>> call, HttpError error) {
                            // The callback's default error handling runs first, then the screen is
                            // told false.
                            super.onError(call, error);
                            saveResult.setValue(false);
                        }
                    });
        }
    }
}
