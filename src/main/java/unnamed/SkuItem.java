package unnamed;

import androidx.room.Embedded;

/**
 * A stored Play product, as the shop reads it with its details.
 */
public class SkuItem {
    @Embedded
    public ProductSku productSku;
}
