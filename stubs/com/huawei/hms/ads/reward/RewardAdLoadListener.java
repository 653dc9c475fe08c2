// Stand-in for the HMS ads kit's rewarded-ad load listener, which no registry serves.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardAdFailedToLoad(int errorCode);

    void onRewardedLoaded();
}
