/*
 * Snapshot of a payment record. parseFromPb copies the fields of a PbPayment.Payment into public
 * fields, and getChannel and getType turn the numeric channel and product type into display names.
 */
package unnamed;

import com.cloud.im.proto.PbPayment;

import java.util.ArrayList;
import java.util.List;

public class Payment {
    public long fromUin;
    public int payChannel;
    public String productId;
    public int productType;
    public String productCurrency;
    public String orderId;
    public double amount;
    public List<LvptEntry> lvpts;
    public long award;

    /**
     * Private constructor, so instances come only from parseFromPb.
     */
    private Payment() {
    }

    public static Payment parseFromPb(PbPayment.Payment pb) {
        Payment payment = new Payment();
        payment.fromUin = pb.getFromUin();
        payment.payChannel = pb.getPayChannel();
        payment.productId = pb.getProductId();
        payment.productType = pb.getProductType();
        payment.productCurrency = pb.getProductCurrency();
        payment.orderId = pb.getOrderId();
        payment.amount = pb.getAmount();
        // lvpts stays null when the protobuf list is empty, so readers must check for null rather
        // than for an empty list.
        if (CheckUtils.notEmptyCollection(pb.getLvptsList())) {
            payment.lvpts = new ArrayList<>();
            for (PbPayment.Lvpt lvpt : pb.getLvptsList()) {
                payment.lvpts.add(LvptEntry.parseFromPb(lvpt));
            }
        }
        payment.award = pb.getAward();
        return payment;
    }

    /**
     * Maps channel codes 1 through 12 to names; any other value, such as 0 or 13, gives "UNKNOWN".
     */
    public String getChannel() {
        switch (payChannel){
            case 1:
                return "GOOGLE";
            case 2:
                return "PAYPAL";
            case 3:
                return "APPLE";
            case 4:
                return "DOKY_PAY";
            case 5:
                return "CREDITIN";
            case 6:
                return "PHONEPE";
            case 7:
                return "BANKTRANSFERID";
            case 8:
                return "UPI";
            case 9:
                return "OVO";
            case 10:
                return "BANKTRANSFER";
            case 11:
                return "CREDITID";
            case 12:
                return "GOPAY";
        }
        return "UNKNOWN";
    }

    /**
     * Product type 0 gives "GEM" and 1 gives "VIP"; anything else gives "UNKNOWN".
     */
    public String getType() {
        switch (productType) {
            case 0:
                return "GEM";
            case 1:
                return "VIP";
        }
        return "UNKNOWN";
    }

    /**
     * The text leaves out lvpts and award.
     */
    @Override
    public String toString() {
        return "Payment{" +
                "fromUin=" + fromUin +
                ", payChannel=" + payChannel +
                ", productId='" + productId + '\'' +
                ", productType=" + productType +
                ", productCurrency='" + productCurrency + '\'' +
                ", orderId='" + orderId + '\'' +
                ", amount=" + amount +
                '}';
    }
}
