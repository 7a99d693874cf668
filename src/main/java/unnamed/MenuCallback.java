package unnamed;

/**
 * Taps on the menu buttons of a chat input bar. Each screen handles only the buttons it shows.
 */
public interface MenuCallback {

    default void onClickMenuPicture() {
    }

    default void onClickMenuVideoCall() {
    }

    default void onClickMenuGift() {
    }

    default void onClickMenuEmoji() {
    }

    default void onClickMenuGif() {
    }
}
