// Stand-in for AppLovin MAX's reward (com.applovin:applovin-sdk).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
