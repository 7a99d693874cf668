package com.module.common.analytics.tga;

import java.util.HashMap;

/**
 * The analytics properties of the card or list item a call started from (context, rule, level,
 * country, price, user type), carried with the call and merged into its events.
 */
public class VideoCallExposureParams extends HashMap<String, String> {
}
