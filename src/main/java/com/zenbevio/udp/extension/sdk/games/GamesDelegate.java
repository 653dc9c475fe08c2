/*
 * Account operations that each take the calling activity; the sign-in ones report through a
 * LoginCallback, while init reports nothing back.
 */
package com.zenbevio.udp.extension.sdk.games;

import android.app.Activity;

/**
 * The account calls that a store's games extension offers the game.
 */
public interface GamesDelegate {
  void init(Activity currentActivity);

  void login(Activity activity, LoginCallback callback);

  void signOut(Activity activity, LoginCallback callback);

  void silentSignIn(Activity activity, LoginCallback callback);
}
