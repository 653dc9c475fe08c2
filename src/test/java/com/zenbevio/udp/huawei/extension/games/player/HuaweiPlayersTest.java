/*
 * Checks that HuaweiPlayers' four player calls answer through the stubbed HMS players client, once
 * with an account stored in the HuaweiSignInAccount singleton and once with none. Every call gets
 * an Answers callback that appends a string to one shared list. The list then holds each result in
 * call order. Each assertion runs straight after the calls, so it counts on every callback having
 * run before its call returned.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPlayersTest {
    /**
     * Each Answers is an inner instance, so all of them append here, in the order the callbacks
     * fire.
     */
    private final List<String> answers = new ArrayList<>();
    private final HuaweiPlayers players = new HuaweiPlayers();
    private Activity activity;

    /** One callback for all four calls; each answer is written down as it comes. */
    private class Answers implements PlayersCallback.OnCachePlayerId, PlayersCallback.OnPlayerExtraInfo,
            PlayersCallback.OnSavePlayerInfo, PlayersCallback.OnSubmitPlayerEvent {
        /**
         * Serves both OnCachePlayerId and OnSubmitPlayerEvent: the expected list shows the cached
         * id and the submitted event each arriving as a String.
         */
        @Override
        public void onSuccess(String value) {
            answers.add(value);
        }

        @Override
        public void onSuccess(PlayerExtraInfo playerExtraInfo) {
            answers.add("extra " + playerExtraInfo.getPlayerId());
        }

        @Override
        public void onSuccess() {
            answers.add("saved");
        }

        /**
         * Shared by all four callback types, and it keeps only the code, so a failure's message
         * never affects the assertions.
         */
        @Override
        public void onFailure(Exception e, Result result) {
            answers.add("failure " + result.getCode());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the singleton's stored account so that a test starts signed out and sees no
        // account left by another test.
        HuaweiSignInAccount.getInstance().updateStoreSignInAccount(null);
    }

    @Test
    public void playerCallsAnswerForTheSignedInAccount() {
        HuaweiSignInAccount.getInstance().updateStoreSignInAccount(new AuthHuaweiId("p-1", "Ada", Uri.EMPTY));
        players.getCachePlayerId(activity, new Answers());
        players.getPlayerExtraInfo(activity, "p-1", new Answers());
        players.savePlayerInfo(activity, new AppPlayerInfo(), new Answers());
        players.submitPlayerEvent(activity, "p-1", "e-7", "1", new Answers());

        // With unionId "p-1" the results are: the cached id "p-1"; the extra info built from the
        // passed id, "extra p-1"; a save with no value, "saved"; and the event's arguments joined,
        // "p-1/e-7/1".
        assertEquals(Arrays.asList("p-1", "extra p-1", "saved", "p-1/e-7/1"), answers);
    }

    @Test
    public void playerCallsBeforeSignInFailWithTheStatusCode() {
        players.getCachePlayerId(activity, new Answers());
        players.getPlayerExtraInfo(activity, "p-1", new Answers());
        players.savePlayerInfo(activity, new AppPlayerInfo(), new Answers());
        players.submitPlayerEvent(activity, "p-1", "e-7", "1", new Answers());
        // A null callback must neither throw nor add an entry, since only four failures are
        // expected.
        players.getCachePlayerId(activity, null);

        // Expects each call to surface the NO_ACCOUNT status code that the stubbed client fails
        // with when it has no account.
        String failure = "failure " + HuaweiIdAuthManager.NO_ACCOUNT;
        assertEquals(Arrays.asList(failure, failure, failure, failure), answers);
    }
}
