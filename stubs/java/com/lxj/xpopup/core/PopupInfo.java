// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: the settings a builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    /** 0 leaves the navigation bar as it is. */
    public int navigationBarColor;
    public XPopupCallback xPopupCallback;
}
