package unnamed;

/**
 * The media call handler of a party call: it hears permission renewals of the rooms in the call,
 * and leaves every other media call event to MediaCallHandlerAdapter.
 */
public class VideoCallPermissionCallback extends MediaCallHandlerAdapter {
}
