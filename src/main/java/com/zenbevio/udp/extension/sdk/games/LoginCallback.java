/*
 * A successful sign-in delivers the player; any failure delivers the exception together with a
 * Result code and message.
 */
package com.zenbevio.udp.extension.sdk.games;

import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;

/**
 * Outcome of login, silentSignIn and signOut.
 */
public interface LoginCallback {
  void onSuccess(PlayerEntity player);

  void onFailure(Exception e, Result result);

  void onSignOut();
}
