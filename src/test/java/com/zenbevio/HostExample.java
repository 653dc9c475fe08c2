/*
 * Drives the bridged calls in the order a game session would: the progress store, sign-in, player
 * calls, the snapshots scope, silent sign-in and sign-out, SMS reading, push, rewarded ads and a
 * PlayerEntity parcel round trip. It asserts nothing, because behaviour is checked by the other
 * tests. Each printed line carries the name of the call it answers, so the output reads as the log
 * of one session.
 */
package com.zenbevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.alrorio.robotninjatransition.RobotNinjaTransitionProvider;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.sms.ReadSmsManager;
import com.zenbevio.hms.listener.BuildRewardAdLoadListener;
import com.zenbevio.hms.listener.IRewardAdLoadListener;
import com.zenbevio.hms.push.IPushService;
import com.zenbevio.hms.push.MyPushService;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.games.LoginCallback;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;
import com.zenbevio.udp.huawei.extension.games.HuaweiUdpGames;
import com.zenbevio.udp.huawei.extension.games.callback.OnCancelAuthCallback;
import com.zenbevio.udp.huawei.extension.games.callback.OnReadSmsCallback;
import com.zenbevio.udp.huawei.extension.games.player.HuaweiPlayers;
import com.zenbevio.udp.huawei.extension.games.player.PlayersCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Does what the game's C# scripts do, on a Robolectric activity in place of Unity's, and prints each
 * answer as it comes back. Run with: mvn test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    /** The game's proxy of every callback interface, as an AndroidJavaProxy would be. */
    private static class Proxy implements LoginCallback, OnCancelAuthCallback, OnReadSmsCallback,
            PlayersCallback.OnCachePlayerId, PlayersCallback.OnPlayerExtraInfo, PlayersCallback.OnSavePlayerInfo,
            PlayersCallback.OnSubmitPlayerEvent, IRewardAdLoadListener, IPushService {
        /**
         * Names the call this proxy answers and prefixes every printed line with it, since one
         * class serves every callback type.
         */
        private final String call;

        Proxy(String call) {
            this.call = call;
        }

        /**
         * The onSuccess overloads are told apart by parameter type: PlayerEntity for sign-in,
         * String for both the cached id and a submitted event, PlayerExtraInfo for extra info, and
         * no parameter for cancel, SMS reading and saving.
         */
        public void onSuccess(PlayerEntity player) { print(call + ": signed in as " + player.getDisplayName() + " (" + player.getPlayerId() + ")"); }
        public void onSuccess(String value) { print(call + ": " + value); }
        public void onSuccess(PlayerExtraInfo info) { print(call + ": extra info of " + info.getPlayerId()); }
        public void onSuccess() { print(call + ": done"); }
        /**
         * Every callback interface declares the same onFailure signature, so this one method
         * serves them all; the message it prints may be null.
         */
        public void onFailure(Exception e, Result result) { print(call + ": failed " + result.getCode() + " " + result.getMessage()); }
        public void onSignOut() { print(call + ": signed out"); }
        public void onRewardAdFailedToLoad(int errorCode) { print(call + ": failed to load, error " + errorCode); }
        public void onRewardedLoaded() { print(call + ": loaded"); }
        public void onDeletedMessages() { print(call + ": messages deleted"); }
        public void onMessageDelivered(String msgId, Exception e) { print(call + ": delivered " + msgId); }
        public void onMessageReceived(RemoteMessage message) { print(call + ": received " + message.getDataOfMap()); }
        public void onMessageSent(String msgId) { print(call + ": sent " + msgId); }
        public void onNewToken(String token) { print(call + ": new token " + token); }
        public void onSendError(String msgId, Exception e) { print(call + ": send error " + msgId + " " + e.getMessage()); }
        public void onTokenError(Exception e) { print(call + ": token error " + e.getMessage()); }
    }

    @Test
    public void runAsTheGame() {
        // setup takes the activity through create, start and resume, so it can start activities
        // and hold fragments the way Unity's activity does.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RobotNinjaTransitionProvider store = RobotNinjaTransitionProvider.instance();
        store.setContext(activity.getApplicationContext());
        for (String level : new String[] { "level1", "level6" }) {
            // Each level is inserted twice, and the second line prints false because a name can be
            // inserted only once.
            print("InsertGame(" + level + "): " + store.InsertGame(level));
            print("InsertGame(" + level + ") again: " + store.InsertGame(level));
        }
        print("SaveFinishedGame(level1, 12, 2, gold): " + store.SaveFinishedGame("level1", "12", "2", "gold"));
        print("Level6Finished(level6): " + store.Level6Finished("level6"));
        store.ReceiveReward("level1");
        print("ReceiveReward(level1): done");
        print("GetGame(level1): " + store.GetGame("level1") + ", GetGame(level9): " + store.GetGame("level9"));

        HuaweiUdpGames games = new HuaweiUdpGames();
        games.init(activity);
        // login only starts the sign-in screen; its callback runs after that screen's result
        // arrives below.
        games.login(activity, new Proxy("login"));
        // The person on the sign-in screen signs in as Ada.
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // getNextStartedActivityForResult returns the intent that login's result fragment started;
        // the extras carry the account fields that sign-in maps onto the player.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent()
                .putExtra(HuaweiIdAuthManager.EXTRA_UNION_ID, "p-1")
                .putExtra(HuaweiIdAuthManager.EXTRA_DISPLAY_NAME, "Ada"));

        HuaweiPlayers players = new HuaweiPlayers();
        players.getCachePlayerId(activity, new Proxy("getCachePlayerId"));
        // p-1 is the union id that the sign-in just returned, which became the player id.
        players.getPlayerExtraInfo(activity, "p-1", new Proxy("getPlayerExtraInfo"));
        players.savePlayerInfo(activity, new AppPlayerInfo(), new Proxy("savePlayerInfo"));
        players.submitPlayerEvent(activity, "p-1", "e-7", "1", new Proxy("submitPlayerEvent"));

        HuaweiSignInAccount.getInstance().openSnapshots();
        // openSnapshots adds the drive scope that later logins request, and this line prints how
        // many scopes the params now hold.
        print("openSnapshots: " + HuaweiSignInAccount.getInstance().getHuaweiIdAuthParams().getScopeList().size() + " scope");
        // The account from the login above is still at hand, so silent sign-in answers without
        // starting another screen.
        games.silentSignIn(activity, new Proxy("silentSignIn"));
        // getPlayersClient works from the saved account, and its cached id arrives through the
        // task's success listener.
        HuaweiUdpGames.getPlayersClient(activity).getCachePlayerId()
                .addOnSuccessListener(id -> print("getPlayersClient: client of " + id));
        // signOut also drops the params that openSnapshots set.
        games.signOut(activity, new Proxy("signOut"));
        games.cancelAuthorization(activity, new Proxy("cancelAuthorization"));

        // The receiver has to be registered before the broadcast is sent, or the message is
        // missed.
        games.registerSMSBroadcastReceiver(activity, sms -> print("OnSMSReceive: " + sms));
        games.startReadSms(activity, new Proxy("startReadSms"));
        // The SMS kit hands on a message that arrived.
        activity.sendBroadcast(new Intent(ReadSmsManager.ACTION_SMS_RETRIEVED)
                .putExtra(ReadSmsManager.EXTRA_SMS_MESSAGE, "Your code is 123456"));
        // The broadcast is delivered on the main looper; idling the looper runs the receiver
        // before the unregister below stops delivery.
        shadowOf(Looper.getMainLooper()).idle();
        games.unregisterSMSBroadcastReceiver(activity);

        // The push kit calls the service that the manifest declares.
        MyPushService.SetListener(new Proxy("push"));
        // The listener is static and was set above before the service exists. create runs the
        // service's onCreate as Android would, and each call below reaches that listener.
        MyPushService push = Robolectric.buildService(MyPushService.class).create().get();
        push.onNewToken("t-1");
        push.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v")));
        push.onDeletedMessages();

        // The ads kit loads a rewarded ad, then fails to load the next one.
        RewardAdLoadListener ads = BuildRewardAdLoadListener.BuildRewardAdLoadListener(new Proxy("rewardAd"));
        // Calling the built listener directly plays the part of the ads kit; each call reaches the
        // proxy.
        ads.onRewardedLoaded();
        ads.onRewardAdFailedToLoad(3);

        Parcel parcel = Parcel.obtain();
        new PlayerEntity.Builder().setDisplayName("Ada").setPlayerId("p-1").setLevel(4).build().writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading, or createFromParcel would start
        // at the end of what was written.
        parcel.setDataPosition(0);
        PlayerEntity copy = PlayerEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        print("PlayerEntity through a Parcel: " + copy.getDisplayName() + " " + copy.getPlayerId() + " level " + copy.getLevel());
    }
}
