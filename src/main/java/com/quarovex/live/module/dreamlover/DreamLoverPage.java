/*
 * Serializable holder for one top-level page: a type meant to hold one of the PAGE_ constants, a
 * start position and the index of the page currently shown, all readable through getters and
 * replaceable through setters after construction.
 */
package com.quarovex.live.module.dreamlover;

import java.io.Serializable;

/**
 * 梦幻少女一级页面，包括最新、热门等
 */
public class DreamLoverPage implements Serializable {

    public final static int PAGE_NEW = 0;
    public final static int PAGE_GOD = 1;
    public final static int PAGE_HOT = 2;
    public final static int PAGE_CARD = 3;
    public final static int PAGE_NEARBY = 4;

    private int startPosition;//起始位置
    private int currentPage;//当前显示的页
    /**
     * Not checked against the PAGE_ constants, in the constructor or in setType.
     */
    private int type;

    public DreamLoverPage(int startPosition, int currentPage, int type) {
        this.startPosition = startPosition;
        this.currentPage = currentPage;
        this.type = type;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getType() {
        return type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setType(int type) {
        this.type = type;
    }
}
