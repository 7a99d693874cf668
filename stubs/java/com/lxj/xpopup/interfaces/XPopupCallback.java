// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: what a popup tells its callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** The popup was removed. */
    void onDismiss(BasePopupView popupView);

    /** The popup is dragged by value pixels, percent of its size, up (or left) or down. */
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
}
