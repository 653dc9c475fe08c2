package com.zenbevio.hms.listener;

import com.huawei.hms.ads.reward.RewardAdLoadListener;

public class BuildRewardAdLoadListener {
    /**
     * The adapter keeps a reference to the given listener. A null listener fails only when the
     * first callback arrives, not here.
     */
    public static RewardAdLoadListener BuildRewardAdLoadListener(IRewardAdLoadListener listener){

        return  new RewardAdLoadListener() {
            // Forwards the failure to load a rewarded ad to the listener.
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                listener.onRewardAdFailedToLoad(errorCode);
            }

            // Callback for the successful loading of a rewarded video ad.
            @Override
            public void onRewardedLoaded() {
                listener.onRewardedLoaded();
            }
        };
    }
}
