// Stand-in for AppLovin MAX's loaded ad (com.applovin:applovin-sdk). The stand-in SDK never fills, so no instance is made.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    double getRevenue();

    String getNetworkName();

    String getPlacement();
}
