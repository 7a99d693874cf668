package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Google Play product as Play described it, stored by its product id.
 */
@Entity(tableName = "product_sku")
public class ProductSku {
    @PrimaryKey
    @NonNull
    public String platformProductId = "";
    /** The SkuDetails JSON, read back with new SkuDetails(json). */
    public String skuDetailsJson;
}
