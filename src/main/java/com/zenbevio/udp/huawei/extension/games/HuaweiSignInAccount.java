/*
 * Keeps one process-wide record of the signed-in Huawei ID account and optional auth parameters,
 * which the sign-in flows in HuaweiUdpGames read and write. openSnapshots stores game-request
 * params with the DRIVE_APP_DATA scope, which login, silentSignIn and cancelAuthorization then use
 * instead of their default, and clearAuthParams drops them again on sign-out.
 */
package com.zenbevio.udp.huawei.extension.games;

import com.huawei.hms.jos.games.GameScopes;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zenbevio.udp.extension.sdk.games.StoreSignInAccount;

import java.util.ArrayList;
import java.util.List;

public class HuaweiSignInAccount implements StoreSignInAccount<AuthHuaweiId> {

  private AuthHuaweiId authHuaweiId;
  /**
   * Created lazily on the first getInstance call and reused by every later call.
   */
  private static HuaweiSignInAccount INSTANCE;
  private HuaweiIdAuthParams huaweiIdAuthParams;

  private HuaweiSignInAccount() {}

  public static HuaweiSignInAccount getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new HuaweiSignInAccount();
    }
    return INSTANCE;
  }

  public void clearAuthParams() {
    if (huaweiIdAuthParams != null) {
      huaweiIdAuthParams = null;
    }
  }

  @Override
  public AuthHuaweiId getStoreSignInAccount() {
    return authHuaweiId;
  }

  @Override
  public void updateStoreSignInAccount(AuthHuaweiId signInAccount) {
    this.authHuaweiId = signInAccount;
  }

  public void openSnapshots() {

    List<Scope> scopeList = new ArrayList<>();
    scopeList.add(GameScopes.DRIVE_APP_DATA);
    // Replaces any earlier params with the default game request whose scope list is set to
    // DRIVE_APP_DATA alone.
    huaweiIdAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
      .setScopeList(scopeList)
      .createParams();
  }

  public HuaweiIdAuthParams getHuaweiIdAuthParams() {
    return huaweiIdAuthParams;
  }
}
