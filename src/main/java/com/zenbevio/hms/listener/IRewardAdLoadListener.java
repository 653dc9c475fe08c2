/*
 * Reports how a rewarded-ad load ended: failure with an error code, or success.
 */
package com.zenbevio.hms.listener;

/**
 * The game's side of a rewarded-ad load, handed in from Unity and called by the adapter that
 * BuildRewardAdLoadListener builds.
 */
public interface IRewardAdLoadListener {
    void onRewardAdFailedToLoad(int errorCode);

    void onRewardedLoaded();
}
