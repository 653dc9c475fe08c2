/*
 * Checks that MyPushService hands every push callback, with its arguments, to the static listener
 * set through SetListener, and drops them all when no listener is set. It also checks that the ads
 * adapter forwards both load outcomes. Every listener records a short string in events, so each
 * test compares one ordered list.
 */
package com.zenbevio.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.push.RemoteMessage;
import com.zenbevio.hms.listener.BuildRewardAdLoadListener;
import com.zenbevio.hms.listener.IRewardAdLoadListener;
import com.zenbevio.hms.push.IPushService;
import com.zenbevio.hms.push.MyPushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAndAdsTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh list.
     */
    private final List<String> events = new ArrayList<>();

    private final IPushService pushListener = new IPushService() {
        @Override
        public void onDeletedMessages() {
            events.add("deleted");
        }

        @Override
        public void onMessageDelivered(String msgId, Exception e) {
            events.add("delivered " + msgId);
        }

        @Override
        public void onMessageReceived(RemoteMessage message) {
            events.add("received " + message.getDataOfMap());
        }

        @Override
        public void onMessageSent(String msgId) {
            events.add("sent " + msgId);
        }

        @Override
        public void onNewToken(String token) {
            events.add("token " + token);
        }

        @Override
        public void onSendError(String msgId, Exception e) {
            events.add("sendError " + msgId + " " + e.getMessage());
        }

        @Override
        public void onTokenError(Exception e) {
            events.add("tokenError " + e.getMessage());
        }
    };

    @After
    public void tearDown() {
        // The listener is static in MyPushService, so it is cleared after each test to keep it
        // from reaching the next one.
        MyPushService.SetListener(null);
    }

    /** Plays the push kit: each callback once on the service that Android built. */
    private void push(MyPushService service) {
        service.onNewToken("t-1");
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v")));
        service.onMessageSent("m-1");
        // A null exception is allowed here, because the listener records only the id.
        service.onMessageDelivered("m-1", null);
        service.onSendError("m-2", new Exception("offline"));
        service.onTokenError(new Exception("no token"));
        service.onDeletedMessages();
    }

    @Test
    public void pushCallbacksReachTheListener() {
        MyPushService.SetListener(pushListener);
        // The service is built and created as Android would start it, with the listener already
        // set.
        push(Robolectric.buildService(MyPushService.class).create().get());

        // The order of events must match the order of the calls in push, and received shows the
        // message's data map.
        assertEquals(Arrays.asList("token t-1", "received {k=v}", "sent m-1", "delivered m-1",
                "sendError m-2 offline", "tokenError no token", "deleted"), events);
    }

    @Test
    public void pushCallbacksWithoutListenerAreDropped() {
        MyPushService.SetListener(pushListener);
        // Setting null after a listener checks that clearing works; the service must then accept
        // every call without throwing.
        MyPushService.SetListener(null);
        push(Robolectric.buildService(MyPushService.class).create().get());

        assertTrue(events.isEmpty());
    }

    @Test
    public void rewardAdCallbacksReachTheGame() {
        RewardAdLoadListener listener = BuildRewardAdLoadListener.BuildRewardAdLoadListener(new IRewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                events.add("failed " + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                events.add("loaded");
            }
        });
        // Failure comes before success here, and the code 3 must arrive unchanged.
        listener.onRewardAdFailedToLoad(3);
        listener.onRewardedLoaded();

        assertEquals(Arrays.asList("failed 3", "loaded"), events);
    }
}
