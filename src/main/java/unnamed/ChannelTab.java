package unnamed;

/**
 * One pay channel's tab in the shop: its name and icon.
 */
public class ChannelTab {

    private String channelName;
    private String iconUrl;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
