package unnamed;

/**
 * What the party call's view model tells its screen about the room. Stream ids are the users' uids.
 */
public interface LiveRoomCallback {
    /** The first remote user entered a room that had none. */
    void onUserEnter(String streamId);

    /** The profile of a user in the room arrived. */
    void onUserInfoUpdate(String streamId);

    /** A user left a room that still holds several. */
    void onUserLeave(String streamId);

    /** A stream left the room, whatever remains. */
    void onStreamRemove(String streamId);

    void onHideCameraChanged();

    /** The room turned one-to-one (true) or multi-user (false). */
    void onRoomSceneChanged(boolean singleRoom);

    /** The user made the call (rather than took it). */
    boolean isUserCall();

    /** The party invite is open on this call. */
    boolean isPartyEnable();
}
