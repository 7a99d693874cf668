/*
 * Collects permission results in a final list that starts empty; callers add to items directly,
 * and toString prints the whole list.
 */
package com.android.im.model.mediacall;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 多人通话的权限信息, one item per room.
 */
public class IMMultiMediaCallPermissionInfo {

    public final List<IMMediaCallPermissionInfo> items = new ArrayList<>();

    @Override
    public String toString() {
        return "IMMultiMediaCallPermissionInfo{" +
                "items=" + items +
                '}';
    }
}
