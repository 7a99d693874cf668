package unnamed;

/**
 * A tap on an in-app floating notification.
 */
public interface NotificationClickListener {
    void onNotificationClick();
}
