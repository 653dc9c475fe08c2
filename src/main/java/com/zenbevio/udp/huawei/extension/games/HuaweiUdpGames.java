/*
 * Implements the game-store delegate on Huawei Mobile Services: it initialises the game SDK, signs
 * players in and out, revokes authorization and manages SMS retrieval. Sign-in takes one of two
 * paths: silentSignIn tries a background sign-in and, on an ApiException, falls back to login,
 * which launches the sign-in Intent and parses its result in handleSignInResult. Both successful
 * paths store the account in the HuaweiSignInAccount singleton, and the static client getters pass
 * that stored account to Games, so they belong after a successful sign-in. The only instance state
 * is the SMS receiver, which register and unregister replace and clear.
 */
package com.zenbevio.udp.huawei.extension.games;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.AchievementsClient;
import com.huawei.hms.jos.games.ArchivesClient;
import com.huawei.hms.jos.games.EventsClient;
import com.huawei.hms.jos.games.GameSummaryClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.GamesClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.RankingsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatisticsClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.support.sms.ReadSmsManager;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.GamesDelegate;
import com.zenbevio.udp.extension.sdk.games.LoginCallback;
import com.zenbevio.udp.extension.sdk.utils.ActivityResultUtils;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.callback.OnCancelAuthCallback;
import com.zenbevio.udp.huawei.extension.games.callback.OnReadSmsCallback;
import com.zenbevio.udp.huawei.extension.games.callback.OnSMSReceive;

public class HuaweiUdpGames implements GamesDelegate {

  private BroadcastReceiver smsBR;
  /**
   * Request code sent with the sign-in Intent and checked in the result callback to match the
   * reply to this request.
   */
  private final int SIGN_IN_INTENT = 1;

  /**
   * Every getter here except getBuoyClient passes the account held by HuaweiSignInAccount, which
   * is null until updateStoreSignInAccount has stored one.
   */
  public static AchievementsClient getAchievementsClient(Activity context) {
    return Games.getAchievementsClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static ArchivesClient getArchiveClient(final Activity activity) {
    return Games.getArchiveClient(activity, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  /**
   * Unlike the other getters, needs only the Activity and no signed-in account.
   */
  public static BuoyClient getBuoyClient(Activity activity) {
    return Games.getBuoyClient(activity);
  }

  public static EventsClient getEventsClient(Activity context) {
    return Games.getEventsClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static GamePlayerStatisticsClient getGamePlayerStatsClient(Activity context) {
    return Games.getGamePlayerStatsClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static GameSummaryClient getGameSummaryClient(Activity context) {
    return Games.getGameSummaryClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static GamesClient getGamesClient(Activity context) {
    return Games.getGamesClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static PlayersClient getPlayersClient(Activity context) {
    return Games.getPlayersClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  public static RankingsClient getRankingsClient(Activity context) {
    return Games.getRankingsClient(context, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  @Override
  public void init (Activity currentActivity) {
    // Initialises the HMS game app client with null as its second argument; the success log
    // follows as soon as the call returns.
    JosApps.getJosAppsClient(currentActivity, null).init();
    Logger.logInfo("init success");
  }

  @Override
  public void login(final Activity activity, final LoginCallback callback) {

    // Params stored by HuaweiSignInAccount.openSnapshots, carrying the DRIVE_APP_DATA scope, take
    // priority; otherwise the default game request is built fresh on each call.
    HuaweiIdAuthParams huaweiIdAuthParams = HuaweiSignInAccount.getInstance().getHuaweiIdAuthParams();
    if (huaweiIdAuthParams == null) {
      huaweiIdAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, huaweiIdAuthParams);
    // The Intent opens the Huawei ID sign-in screen; its outcome arrives later in the callback
    // below, keyed by SIGN_IN_INTENT.
    Intent signInIntent = service.getSignInIntent();

    ActivityResultUtils.with(activity).startActivityForResult(signInIntent, SIGN_IN_INTENT,
      new ActivityResultUtils.Callback() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
          // Any other request code is reported as a failure with code -1 and a null exception.
          if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(activity, data, callback);
          } else {
            Logger.logError("login failed, unknown requestCode in onActivityResult");
            if (null != callback) {
              callback.onFailure(null,
                new Result(-1, "unknown requestCode in onActivityResult"));
            }
          }
        }
      }
    );
  }

  /**
   * Turns the returned Intent into an account: a null Intent fails at once with code -1; otherwise
   * HMS parses it into a Task whose success stores the account in the singleton before the adapted
   * account reaches the callback, and whose failure passes on the exception and its message with
   * code -1.
   */
  private void handleSignInResult(final Activity activity, Intent result,
                                  final LoginCallback callback) {
    if (null == result) {
      Logger.logInfo("login failed, signIn intent is null");
      if (null != callback) {
        callback.onFailure(null, new Result(-1, "login, signIn intent is null"));
      }
      return;
    }

    Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(result);
    authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
      @Override
      public void onSuccess(AuthHuaweiId authAccount) {
        Logger.logInfo("login, sign in success.");

        // Stored before the callback runs, so the callback can already use the static client
        // getters with this account.
        HuaweiSignInAccount.getInstance().updateStoreSignInAccount(authAccount);
        if (null != callback) {
          callback.onSuccess(SignInAccountAdapter.getInstance().adapt(authAccount));
        }
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Logger.logError("login failed, parseAuthResultFromIntent failed");
        if (null != callback) {
          callback.onFailure(e, new Result(-1, e.getMessage()));
        }
      }
    });
  }

  @Override
  public void signOut(final Activity activity, final LoginCallback callback) {

    // Uses the plain default request, not the game request or any stored scope params.
    HuaweiIdAuthParams huaweiIdAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
    HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, huaweiIdAuthParams);
    Task<Void> signOutTask = service.signOut();
    signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
      @Override
      public void onSuccess(Void v) {
        Logger.logInfo("login, signOut success.");
        // Only the stored scope params are cleared, so later sign-ins fall back to the default
        // game request.
        HuaweiSignInAccount.getInstance().clearAuthParams();
        if (null != callback) {
          callback.onSignOut();
        }
      }
    });
    signOutTask.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Result result;
        // An ApiException carries an HMS status code that becomes the Result code; any other
        // exception gets -1 with no message.
        if (e instanceof ApiException) {
          ApiException signOutError = (ApiException) e;
          Logger.logError("signOut failed, status: " + signOutError.getStatusCode());
          result = new Result(signOutError.getStatusCode(), e.getMessage());
        } else {
          result = new Result(-1);
        }

        if (callback != null) {
          callback.onFailure(e, result);
        }
      }
    });
  }

  @Override
  public void silentSignIn(final Activity activity, final LoginCallback callback) {

    // Same params choice as login, so a fallback to login asks for the same scopes.
    HuaweiIdAuthParams huaweiIdAuthParams = HuaweiSignInAccount.getInstance().getHuaweiIdAuthParams();
    if (huaweiIdAuthParams == null) {
      huaweiIdAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, huaweiIdAuthParams);
    Task<AuthHuaweiId> task = service.silentSignIn();
    task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
      @Override
      public void onSuccess(AuthHuaweiId authAccount) {
        Logger.logInfo("login, silentSignIn success.");
        HuaweiSignInAccount.getInstance().updateStoreSignInAccount(authAccount);

        if (null != callback) {
          callback.onSuccess(SignInAccountAdapter.getInstance().adapt(authAccount));
        }
      }
    });

    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        // Only an ApiException starts the interactive fallback, whose outcome then reaches the
        // same callback; any other exception is reported as a failure with code -1.
        if (e instanceof ApiException) {
          ApiException apiException = (ApiException) e;
          Logger.logInfo("signIn failed:" + apiException.getStatusCode());
          Logger.logInfo("start getSignInIntent");
          // Silent sign-in failed: fall back to the interactive sign-in flow
          login(activity, callback);
        }
        else {
          if (callback != null) {
            Result result = new Result(-1);
            callback.onFailure(e, result);
          }
        }
      }
    });
  }

  /**
   * Revokes the app's authorization for the Huawei ID, using the same params choice as login.
   * Without a callback the request is still sent but its outcome is never observed. A successful
   * task calls onSuccess; a failed task reports its ApiException status code, or -1 for other
   * exceptions; a null task is only logged.
   */
  public void cancelAuthorization(Activity activity, final OnCancelAuthCallback onCancelAuthCallback) {

    HuaweiIdAuthParams huaweiIdAuthParams = HuaweiSignInAccount.getInstance().getHuaweiIdAuthParams();
    if (huaweiIdAuthParams == null) {
      huaweiIdAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, huaweiIdAuthParams);
    Task<Void> task = service.cancelAuthorization();
    if (onCancelAuthCallback != null) {
      task.addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          if (task != null && task.isSuccessful()) {
            onCancelAuthCallback.onSuccess();
          } else if (task != null) {
            Result result;
            Exception e = task.getException();
            if (e instanceof ApiException) {
              ApiException apiException = (ApiException) e;
              String message = "rtnCode:" + apiException.getStatusCode();
              Logger.logError("Account module,cancelAuthorization failed: " + message);
              result = new Result(apiException.getStatusCode(), e.getMessage());
            } else {
              result = new Result(-1);
            }
            onCancelAuthCallback.onFailure(e, result);
          } else {
            Logger.logError("task==null");
          }
        }
      });
    }
  }

  /**
   * Registers a new receiver for the SMS_RETRIEVED broadcast that forwards to callback; a null
   * Activity is logged and ignored. The receiver is registered on this Activity, so unregistering
   * must later use the same one.
   */
  public void registerSMSBroadcastReceiver(Activity activity, OnSMSReceive callback) {
    if (null == activity) {
      Logger.logError("activity can not be null");
      return;
    }

    // A receiver left from an earlier call is unregistered before it is replaced.
    unregisterSMSBroadcastReceiver(activity);
    // Only the latest receiver is tracked, so it is the only one unregisterSMSBroadcastReceiver
    // can remove.
    this.smsBR = new SMSBroadcastReceiver(callback);
    IntentFilter filter = new IntentFilter("com.huawei.hms.auth.api.phone.SMS_RETRIEVED");
    activity.registerReceiver(this.smsBR, filter);
  }

  public void unregisterSMSBroadcastReceiver(Activity activity) {
    if (null == activity) {
      Logger.logError("activity can not be null");
      return;
    }

    // Nothing is unregistered if register was never called, or the receiver is already unregistered.
    if (null != this.smsBR) {
      // The Activity must be the one the receiver was registered on, because Android throws
      // IllegalArgumentException when asked to unregister a receiver it does not know.
      activity.unregisterReceiver(this.smsBR);
      this.smsBR = null;
    }
  }

  /**
   * Starts HMS SMS reading, whose messages arrive as the SMS_RETRIEVED broadcast that
   * registerSMSBroadcastReceiver listens for. Unlike cancelAuthorization, the callback is used
   * without a null check, so a non-null callback is required.
   */
  public void startReadSms(Activity activity, final OnReadSmsCallback callback) {

    Task<Void> task = ReadSmsManager.start(activity);
    task.addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        if (task != null && task.isSuccessful()) {
          callback.onSuccess();
        } else if (task != null) {
          Result result;
          Exception e = task.getException();
          // Failure puts an ApiException's status code into the Result, or -1 for other
          // exceptions; a null task is only logged and the callback is never called.
          if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String message = "rtnCode:" + apiException.getStatusCode();
            Logger.logError("Account module,startReadSmsManager failed: " + message);
            result = new Result(apiException.getStatusCode(), e.getMessage());
          } else {
            result = new Result(-1);
          }
          callback.onFailure(e, result);
        } else {
          Logger.logError("task==null");
        }
      }
    });
  }

}
