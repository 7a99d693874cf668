package com.quarovex.live.module.im.widget.liveinput.emoji;

import java.io.Serializable;

/**
 * One emoji of the emoji panel: the text it puts into the input.
 */
public class Emojicon implements Serializable {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /**
     * An emoji from its Unicode code point.
     */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
