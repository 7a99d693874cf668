package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Play purchase on its way to the server, stored by SKU: written before the purchase flow opens
 * (purchaseState 0), given the receipt when Play finishes it (purchaseState 1), and deleted once
 * the server has accepted the receipt.
 */
@Entity(tableName = "server_sku_details")
public class ServerSkuDetails {
    @PrimaryKey
    @NonNull
    public String sku = "";
    /** The server's product id. */
    public int productId;
    /** "inapp" or "subs". */
    public String type;
    public int purchaseState;
    public int from;
    public int storeType;
    public String profileFrom;
    public int gold;
    public String notifyId;
    public long fakeUid;
    public String signature;
    public String originalJson;
}
