/*
 * A serializable holder of three values, which the popup fills per list row.
 */
package com.quarovex.live.module.friend

import java.io.Serializable

data class CloseFriendVBRBean<V, B, R>(
        val v: V,
        val b: B,
        val r: R
) : Serializable
