/* Stand-in for the IronSource SDK's ad placement (the ad network is not available here). */
package com.ironsource.mediationsdk.model;

/**
 * Unlike IronSource's Placement, no placement name or reward amount.
 */
public class Placement {
    private final String rewardName;

    public Placement(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardName() {
        return rewardName;
    }
}
