package unnamed;

import com.quarovex.live.module.im.widget.input.gif.GifBean;
import com.quarovex.live.module.im.widget.liveinput.emoji.Emojicon;

/**
 * A pick in the emoji and GIF panel.
 */
public interface EmojiPanelListener {
    void onSendEmoji(Emojicon emoji, int position);

    void onSendGif(GifBean gif, int position);
}
