package unnamed;

import com.cloud.im.proto.PbPayment;

/**
 * A value that a payment notice asks to report to an analytics event.
 */
public class LvptEntry {
    public String eventName;
    public double value;

    public static LvptEntry parseFromPb(PbPayment.Lvpt pb) {
        LvptEntry entry = new LvptEntry();
        entry.eventName = pb.getEventName();
        entry.value = pb.getValue();
        return entry;
    }
}
