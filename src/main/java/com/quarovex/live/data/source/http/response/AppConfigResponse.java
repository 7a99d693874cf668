/*
 * Holds app-wide settings, most of them received as strings and turned into ints only when a
 * getter is called. Each parsing getter starts from its own default and, if the field is
 * non-empty, replaces it with Integer.parseInt of the field. On any exception it passes the
 * exception to LogUtil.d and returns the default. Nothing is cached, so every call parses again.
 * serverTime, quickLoginPosition and translateCount are plain typed fields, and appAccountType is
 * returned as stored.
 */
package com.quarovex.live.data.source.http.response;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.LogUtil;

public class AppConfigResponse implements Serializable
{
    private String appStartDuration;
    private String renewRoomTimeInterval;
    private long serverTime;
    private String feedPreLoadNumber;
    private int quickLoginPosition;
    private String appAccountType;
    private String registerStyle;
    private int translateCount;
    private String pushPaySuccessLimitTime;
    private String pushSlotMachineCountdown;
    private String pushSlotMachineFreeTimes;
    private String pushSlotMachineSingleAllowableNumber;
    private String timesConfiguration;

    public String getAppAccountType()
    {
        return appAccountType;
    }

    public int getAppStartDuration()
    {
        // The default of 60 applies when the field is null or "", or when parsing fails, for
        // example on "abc", " 60" with a space, "1.5" or a number past the int range.
        int appAppStartDuration = 60;
        try
        {
            if (!TextUtils.isEmpty(appStartDuration))
            {
                appAppStartDuration = Integer.parseInt(appStartDuration);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return appAppStartDuration;
    }

    public int getFeedPreLoadNumber()
    {
        // Same scheme with a default of 20.
        int number = 20;
        try
        {
            if (!TextUtils.isEmpty(feedPreLoadNumber))
            {
                number = Integer.parseInt(feedPreLoadNumber);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return number;
    }

    /**
     * Parses the timesConfiguration field and falls back to 3.
     */
    public int getPushMultiTimesConfiguration()
    {
        int number = 3;
        try
        {
            if (!TextUtils.isEmpty(timesConfiguration))
            {
                number = Integer.parseInt(timesConfiguration);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return number;
    }

    public int getPushPaySuccessLimitTime()
    {
        // The default is 0, so an absent value cannot be told apart from an explicit "0".
        int value = 0;
        try
        {
            if (!TextUtils.isEmpty(pushPaySuccessLimitTime))
            {
                value = Integer.parseInt(pushPaySuccessLimitTime);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return value;
    }

    public int getPushSlotMachineCountdown()
    {
        // The three slot-machine getters fall back to -1, which a caller can tell apart from a
        // parsed 0.
        int value = -1;
        try
        {
            if (!TextUtils.isEmpty(pushSlotMachineCountdown))
            {
                value = Integer.parseInt(pushSlotMachineCountdown);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return value;
    }

    public int getPushSlotMachineFreeTimes()
    {
        int value = -1;
        try
        {
            if (!TextUtils.isEmpty(pushSlotMachineFreeTimes))
            {
                value = Integer.parseInt(pushSlotMachineFreeTimes);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return value;
    }

    public int getPushSlotMachineSingleAllowableNumber()
    {
        int value = -1;
        try
        {
            if (!TextUtils.isEmpty(pushSlotMachineSingleAllowableNumber))
            {
                value = Integer.parseInt(pushSlotMachineSingleAllowableNumber);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return value;
    }

    public int getQuickLoginPosition()
    {
        return quickLoginPosition;
    }

    public int getRegisterStyle()
    {
        // Falls back to style 1.
        int style = 1;
        try
        {
            if (!TextUtils.isEmpty(registerStyle))
            {
                style = Integer.parseInt(registerStyle);
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return style;
    }

    public int getRenewRoomTimeInterval()
    {
        // Starts at 10, and a parsed value below 2 is also replaced by 10, so "5" gives 5 while
        // "1", "0" or "-3" give 10.
        int interval = 10;
        try
        {
            if (!TextUtils.isEmpty(renewRoomTimeInterval))
            {
                interval = Integer.parseInt(renewRoomTimeInterval);
                if (interval < 2)
                {
                    interval = 10;
                }
            }
        } catch (Exception e)
        {
            LogUtil.d(e);
        }
        return interval;
    }

    /**
     * serverTime is a long set directly, with no parsing or fallback; it is 0 if never set.
     */
    public long getServerTime()
    {
        return serverTime;
    }

    public int getTranslateCount()
    {
        return translateCount;
    }

    public void setAppAccountType(String appAccountType)
    {
        this.appAccountType = appAccountType;
    }

    /**
     * Setters store raw strings, so a bad value is only caught, logged and replaced by the default
     * when its getter next runs.
     */
    public void setPushPaySuccessLimitTime(String pushPaySuccessLimitTime)
    {
        this.pushPaySuccessLimitTime = pushPaySuccessLimitTime;
    }

    public void setPushSlotMachineCountdown(String pushSlotMachineCountdown)
    {
        this.pushSlotMachineCountdown = pushSlotMachineCountdown;
    }

    public void setPushSlotMachineFreeTimes(String pushSlotMachineFreeTimes)
    {
        this.pushSlotMachineFreeTimes = pushSlotMachineFreeTimes;
    }

    public void setPushSlotMachineSingleAllowableNumber(String pushSlotMachineSingleAllowableNumber)
    {
        this.pushSlotMachineSingleAllowableNumber = pushSlotMachineSingleAllowableNumber;
    }

    public void setQuickLoginPosition(int quickLoginPosition)
    {
        this.quickLoginPosition = quickLoginPosition;
    }

    public void setServerTime(long serverTime)
    {
        this.serverTime = serverTime;
    }

    public void setTranslateCount(int translateCount)
    {
        this.translateCount = translateCount;
    }
}
