package unnamed;

import android.view.View;

/**
 * Taps in the conversation list: on a row, and on a control inside a row.
 */
public interface ItemClickListener2 {
    void onItemClickCallback(View view, String action, ConversationItem item, int position);

    void onItemInsideClickCallback(View view, String action, ConversationItem item, int position);
}
