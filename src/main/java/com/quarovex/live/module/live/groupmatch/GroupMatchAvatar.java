package com.quarovex.live.module.live.groupmatch;

import com.android.im.model.IMUser;

import java.io.Serializable;

/**
 * A user of a group call as the pickers show it: the user and whether the picker has it selected.
 * Lists of avatars travel in dialog arguments, so it is Serializable.
 */
public class GroupMatchAvatar implements Serializable {

    private IMUser imUser;
    private boolean selected;

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
