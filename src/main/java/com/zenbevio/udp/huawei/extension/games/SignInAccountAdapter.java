/*
 * Maps three account fields onto a new PlayerEntity; the adapter is a lazily created shared
 * instance that holds no state.
 */
package com.zenbevio.udp.huawei.extension.games;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;

/**
 * Turns a Huawei account into the PlayerEntity that the game gets on sign-in.
 */
public class SignInAccountAdapter {
  private static SignInAccountAdapter INSTANCE;

  private SignInAccountAdapter() {}

  public static SignInAccountAdapter getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new SignInAccountAdapter();
    }
    return INSTANCE;
  }

  public PlayerEntity adapt(AuthHuaweiId account) {
    return new PlayerEntity.Builder()
      .setDisplayName(account.getDisplayName())
      .setIconImageUri(account.getAvatarUri())
      .setPlayerId(account.getUnionId())
      .build();
  }
}
