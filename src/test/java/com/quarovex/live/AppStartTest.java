package com.quarovex.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.splash.SplashActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The start as Android runs it: the launcher leads a new user to registration and a user signed
 * in against the backend replacement to the main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void newUserIsLedToRegistration() {
        Activity screen = host.launch(SplashActivity.class);
        assertTrue(screen instanceof RegisterActivity);
    }

    @Test
    public void signedInUserReachesTheMainScreenWithItsTabs() throws Exception {
        LoginRequestBean login = new LoginRequestBean();
        login.setName("Ann");
        login.setGender(1);
        login.setBirthday("1995-05-05");
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        BaseResponse<UserInfoEntity> registered = repository.userLogin("V1",
                RequestBody.create(new Gson().toJson(login), MediaType.parse("application/json")), null)
                .execute();
        LocalDataSourceImpl.getInstance().saveUserInfo(registered.getData());

        Activity screen = host.launch(SplashActivity.class);
        assertTrue(screen instanceof MainActivity);
        assertTrue(AppHost.screenTexts(screen).containsAll(Arrays.asList(
                screen.getString(R.string.main_tab_match), screen.getString(R.string.main_tab_discover),
                screen.getString(R.string.main_tab_message), screen.getString(R.string.main_tab_me))));
    }
}
