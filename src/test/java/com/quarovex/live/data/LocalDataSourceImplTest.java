/*
 * Saves a user, a user config and an app config through LocalDataSourceImpl, discards the
 * singleton and checks that a fresh instance reads the same values back from storage.
 */
package com.quarovex.live.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceImplTest {

    @Test
    public void userAndConfigSurviveARestart() {
        Gson gson = new Gson();
        // Starts from a new instance so that nothing held in memory by an earlier test counts.
        LocalDataSourceImpl.destroyInstance();
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        local.saveUserInfo(gson.fromJson("{\"uid\":42,\"name\":\"Bo\",\"accessToken\":\"t42\"}", UserInfoEntity.class));
        local.setUserConfig(gson.fromJson("{\"functionPriorityDisplaySwitch\":\"1\",\"functionPriorityDisplay\":\"3,1\"}",
                UserConfigResponse.class));
        local.setAppConfig(gson.fromJson("{\"appStartDuration\":\"90\"}", AppConfigResponse.class));

        // A new process reads everything back from storage.
        LocalDataSourceImpl.destroyInstance();
        // Only what reached storage can appear here, since the old instance is gone.
        local = LocalDataSourceImpl.getInstance();

        assertEquals(42, local.getUserInfo().getUid());
        assertEquals("Bo", local.getUserInfo().getName());
        assertEquals("t42", local.getUserInfo().getAccessToken());
        // The switch was stored as the string "1" and must read as enabled; likewise
        // appStartDuration "90" must come back as the number 90.
        assertTrue(local.getUserConfig().isFunctionPriorityEnable());
        assertEquals("3,1", local.getUserConfig().getFunctionPriorityDisplay());
        assertEquals(90, local.getAppConfig().getAppStartDuration());
    }
}
