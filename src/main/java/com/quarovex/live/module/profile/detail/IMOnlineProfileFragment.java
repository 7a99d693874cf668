/*
 * Online profile screen that differs from its parent only in its menu, which opens
 * ProfileMenuDialog with the true flag and the current relation.
 */
package com.quarovex.live.module.profile.detail;

import android.view.View;

import com.quarovex.live.module.profile.ProfileMenuDialog;

public class IMOnlineProfileFragment extends OnlineProfileFragment {

    public IMOnlineProfileFragment(String pageType) {
        super(pageType);
    }

    @Override
    public void clickMenu(View view) {
        ProfileMenuDialog dialog = ProfileMenuDialog.create(mViewModel.imUser.getValue(), true, relation, pageNode);
        dialog.show(getFragmentManager());
    }
}
