package unnamed;

import com.cloud.im.proto.PbPayment;

/**
 * A purchase value event a payment asks to report: the event name and its value.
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
