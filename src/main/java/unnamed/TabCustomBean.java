package unnamed;

/**
 * A pay channel tab; the same as ChannelTab.
 */
public class TabCustomBean extends ChannelTab {
}
