// Stand-in for AppLovin MAX's revenue listener (com.applovin:applovin-sdk). The stand-in never reports a revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
