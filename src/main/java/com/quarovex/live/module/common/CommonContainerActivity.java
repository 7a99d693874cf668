package com.quarovex.live.module.common;

import com.common.architecture.base.ContainerActivity;

/**
 * The app's container screen: opens the fragment that the "fragment" extra names, with the
 * "bundle" extra as its arguments.
 */
public class CommonContainerActivity extends ContainerActivity {
}
