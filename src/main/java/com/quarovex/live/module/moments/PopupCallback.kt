package com.quarovex.live.module.moments

import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The popup library's callback that does nothing until a method is overridden.
 */
typealias PopupCallback = SimpleCallback
