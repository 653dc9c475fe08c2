/*
 * Drives HuaweiUdpGames on a Robolectric activity, answers the sign-in screen by hand and records
 * each callback as a string in events, so every test compares one ordered list. Sign-in results
 * come back through the result fragment of ActivityResultUtils and are saved in
 * HuaweiSignInAccount, whose shared state setUp clears before each test.
 */
package com.zenbevio.udp.huawei.extension.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.jos.games.GameScopes;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.sms.ReadSmsManager;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.LoginCallback;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;
import com.zenbevio.udp.huawei.extension.games.callback.OnCancelAuthCallback;
import com.zenbevio.udp.huawei.extension.games.callback.OnReadSmsCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HuaweiUdpGamesTest {
  private final List<String> events = new ArrayList<>();
  /**
   * Formats a success with id, display name and icon URI, so one string shows how the account was
   * mapped.
   */
  private final LoginCallback callback = new LoginCallback() {
    @Override
    public void onSuccess(PlayerEntity player) {
      events.add("success " + player.getPlayerId() + " " + player.getDisplayName() + " " + player.getIconImageUri());
    }

    @Override
    public void onFailure(Exception e, Result result) {
      events.add("failure " + result.getCode() + " " + result.getMessage());
    }

    @Override
    public void onSignOut() {
      events.add("signOut");
    }
  };
  private Activity activity;
  private HuaweiUdpGames games;

  /**
   * Serves both the cancel and the SMS-reading callbacks, which share the same signatures;
   * failures record only the code.
   */
  private class Outcome implements OnCancelAuthCallback, OnReadSmsCallback {
    @Override
    public void onSuccess() {
      events.add("success");
    }

    @Override
    public void onFailure(Exception e, Result result) {
      events.add("failure " + result.getCode());
    }
  }

  @Before
  public void setUp() {
    // The account kit and HuaweiSignInAccount keep their state for the whole process.
    HuaweiIdAuthManager.signedInAccount = null;
    HuaweiSignInAccount.getInstance().updateStoreSignInAccount(null);
    HuaweiSignInAccount.getInstance().clearAuthParams();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    games = new HuaweiUdpGames();
    // init runs here for every test, so its log line already exists when initStartsTheGameService
    // looks for it.
    games.init(activity);
  }

  /** Plays the person on the sign-in screen: returns the screen's request and answers it. */
  private Intent answerSignIn(Intent data) {
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(HuaweiIdAuthManager.ACTION_SIGN_IN, request.intent.getAction());
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    // Runs callbacks posted to the main looper, so their events are recorded before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return request.intent;
  }

  private static Intent account(String id, String name) {
    return new Intent().putExtra(HuaweiIdAuthManager.EXTRA_UNION_ID, id)
      .putExtra(HuaweiIdAuthManager.EXTRA_DISPLAY_NAME, name)
      .putExtra(HuaweiIdAuthManager.EXTRA_AVATAR_URI, "content://avatars/" + id);
  }

  @Test
  public void initStartsTheGameService() {
    assertTrue(ShadowLog.getLogsForTag("UdpExtension").stream().anyMatch(log -> log.msg.equals("init success")));
  }

  @Test
  public void loginSavesTheAccountAndHandsOnThePlayer() {
    games.login(activity, callback);
    answerSignIn(account("p-1", "Ada"));

    assertEquals(Arrays.asList("success p-1 Ada content://avatars/p-1"), events);
    assertEquals("Ada", HuaweiSignInAccount.getInstance().getStoreSignInAccount().getDisplayName());
    // No fragment remains, because the result fragment removed itself when the result came.
    assertTrue(activity.getFragmentManager().getFragments().isEmpty());
  }

  @Test
  public void loginFailuresReachOnFailure() {
    games.login(activity, callback);
    // An answer without account extras and then a null answer each produce their own failure
    // message.
    answerSignIn(new Intent());
    games.login(activity, callback);
    answerSignIn(null);
    games.login(activity, callback);
    // The third login's fragment is the only one left, since the first two removed themselves.
    // Feeding it request code 2 directly, a code that login did not use, gives the unknown
    // requestCode failure.
    Fragment fragment = activity.getFragmentManager().getFragments().get(0);
    fragment.onActivityResult(2, Activity.RESULT_OK, account("p-1", "Ada"));

    assertEquals(Arrays.asList("failure -1 the sign-in result holds no account",
      "failure -1 login, signIn intent is null", "failure -1 unknown requestCode in onActivityResult"), events);
    assertNull(HuaweiSignInAccount.getInstance().getStoreSignInAccount());
  }

  @Test
  public void silentSignInUsesTheLastAccountOrFallsBackToLogin() {
    // With no account saved yet, silent sign-in falls back to the sign-in screen.
    games.silentSignIn(activity, callback);
    answerSignIn(account("p-2", "Bo"));
    // This clears only the extension's copy. The account kit still remembers p-2, so the second
    // silent sign-in succeeds without a screen and saves the account again.
    HuaweiSignInAccount.getInstance().updateStoreSignInAccount(null);
    games.silentSignIn(activity, callback);

    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertEquals(Arrays.asList("success p-2 Bo content://avatars/p-2", "success p-2 Bo content://avatars/p-2"), events);
    assertEquals("p-2", HuaweiSignInAccount.getInstance().getStoreSignInAccount().getUnionId());
  }

  @Test
  public void signOutClearsTheSnapshotParams() {
    HuaweiSignInAccount.getInstance().openSnapshots();
    // signOut reports through onSignOut, not onSuccess, and drops the auth params that
    // openSnapshots built.
    games.signOut(activity, callback);

    assertEquals(Arrays.asList("signOut"), events);
    assertNull(HuaweiSignInAccount.getInstance().getHuaweiIdAuthParams());
  }

  @Test
  public void cancelAuthorizationReportsSuccess() {
    // A null callback must be accepted without throwing, so only the second call can record
    // success.
    games.cancelAuthorization(activity, null);
    games.cancelAuthorization(activity, new Outcome());

    assertEquals(Arrays.asList("success"), events);
  }

  @Test
  public void openSnapshotsAddsTheDriveScopeToTheNextLogin() {
    games.login(activity, callback);
    Intent plain = answerSignIn(account("p-1", "Ada"));
    HuaweiSignInAccount.getInstance().openSnapshots();
    games.login(activity, callback);
    Intent snapshots = answerSignIn(account("p-1", "Ada"));

    // The first login requested no scopes; after openSnapshots, the next login asks for the drive
    // app-data scope alone.
    assertTrue(plain.getStringArrayListExtra(HuaweiIdAuthManager.EXTRA_SCOPES).isEmpty());
    assertEquals(Arrays.asList(GameScopes.DRIVE_APP_DATA.getScopeUri()),
      snapshots.getStringArrayListExtra(HuaweiIdAuthManager.EXTRA_SCOPES));
  }

  @Test
  public void clientGettersServeTheSavedAccount() {
    games.login(activity, callback);
    answerSignIn(account("p-3", "Cy"));

    // The login success sits at index 0, so the cached id is at index 1; the listener must already
    // have run when addOnSuccessListener returns.
    HuaweiUdpGames.getPlayersClient(activity).getCachePlayerId().addOnSuccessListener(id -> events.add(id));
    assertEquals("p-3", events.get(1));
    assertNotNull(HuaweiUdpGames.getAchievementsClient(activity));
    assertNotNull(HuaweiUdpGames.getBuoyClient(activity));
    assertNotNull(HuaweiUdpGames.getRankingsClient(activity));
  }

  @Test
  public void startReadSmsSucceeds() {
    games.startReadSms(activity, new Outcome());
    assertEquals(Arrays.asList("success"), events);
  }

  @Test
  public void smsReachesOnlyARegisteredReceiver() {
    Intent sms = new Intent(ReadSmsManager.ACTION_SMS_RETRIEVED)
      .putExtra(ReadSmsManager.EXTRA_SMS_MESSAGE, "Your code is 123456");
    // Registering with a null activity must add no receiver, or the message would be recorded
    // twice.
    games.registerSMSBroadcastReceiver(null, events::add);
    games.registerSMSBroadcastReceiver(activity, events::add);
    activity.sendBroadcast(sms);
    shadowOf(Looper.getMainLooper()).idle();
    games.unregisterSMSBroadcastReceiver(activity);
    // Unregistering twice, or with null, must not throw; the later broadcast then reaches no
    // receiver.
    games.unregisterSMSBroadcastReceiver(activity);
    games.unregisterSMSBroadcastReceiver(null);
    activity.sendBroadcast(sms);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Arrays.asList("Your code is 123456"), events);
  }
}
