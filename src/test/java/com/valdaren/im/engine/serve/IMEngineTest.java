/*
 * Checks login, relogin and logout of AuthService, the connection states reported to an observer,
 * and that a command published to the account's MQTT topic reaches the command observer. login()
 * is public and static so other tests can log in as account 42. call() waits for the callback and
 * asserts that it ran on the main looper.
 */
package com.valdaren.im.engine.serve;

import static org.junit.Assert.*;

import android.os.Looper;

import com.bravavel.customer.TestEnv;
import com.valdaren.im.NIMClient;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.mqtt.ConnectionStatus;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMEngineTest {
    /**
     * Login against this base still yields 200 in these tests.
     */
    static final String HTTP = "http://127.0.0.1:1/";
    final AuthService auth = NIMClient.getService(AuthService.class);

    /** Logs in as account "42" (cooperation id 1) and answers the callback's code. */
    public static int login(AuthService auth) {
        AccountAttach attach = new AccountAttach();
        attach.setUserAccount("42");
        attach.setCooperationId(1L);
        return call(cb -> auth.login("token", attach, cb));
    }

    static int call(Consumer<RequestCallbackWrapper<Boolean>> action) {
        // The arrays let the anonymous callback write values. Code 0 means it has not run yet, so
        // a callback reporting 0 would never end the wait.
        int[] code = {0};
        boolean[] onMain = {false};
        action.accept(new RequestCallbackWrapper<Boolean>() {
            @Override
            public void onResult(int c, Boolean result, Throwable t) {
                // Recorded so call() can assert that results are delivered on the main thread.
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                code[0] = c;
            }
        });
        TestEnv.waitFor(() -> code[0] != 0);
        assertTrue(onMain[0]);
        return code[0];
    }

    @After
    public void tearDown() {
        auth.logOut();
        // Observers are registered under the key "t" and detached by the same key.
        auth.dettachOnlineStatusObserve("t");
        NIMClient.getService(MsgServiceObserve.class).dettachMQTTCmdObserve("t");
    }

    @Test
    public void loginLogoutAndRefusedLogin() throws Exception {
        TestEnv.useLocal(HTTP);
        List<ConnectionStatus> states = new ArrayList<>();
        auth.attachOnlineStatusObserve("t", states::add);
        assertEquals(200, login(auth));
        assertTrue(auth.isConnected());
        TestEnv.waitFor(() -> states.contains(ConnectionStatus.CONNECTED));
        assertEquals(200, call(cb -> auth.rLogin("token", cb)));
        assertTrue(auth.isConnected());
        auth.logOut();
        assertFalse(auth.isConnected());

        int closed;
        // Binds a free port and closes it at once, leaving a port that has most likely no
        // listener.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // With this extra port, login is expected to fail with 500 and leave the client
        // disconnected.
        TestEnv.useLocal(HTTP, closed);
        assertEquals(500, login(auth));
        assertFalse(auth.isConnected());
    }

    @Test
    public void publishedCommandReachesObserver() throws Exception {
        TestEnv.useLocal(HTTP);
        List<MQTTCmd<Object>> cmds = new ArrayList<>();
        NIMClient.getService(MsgServiceObserve.class).attachMQTTCmdObserve("t", cmds::add);
        assertEquals(200, login(auth));
        MqttClient client = new MqttClient("tcp://127.0.0.1:" + TestEnv.MQTT_PORT, "pub", new MemoryPersistence());
        client.connect();
        // Publishes with QoS 1 to im/42, the topic of account 42; unknown cmd 77 is expected to
        // reach no observer.
        client.publish("im/42", "{\"cmd\":77,\"event\":{}}".getBytes(), 1, false);
        // cmd 3 with a messageKid arrives as a ReadCmdEventData.
        client.publish("im/42", "{\"cmd\":3,\"event\":{\"sessionId\":\"1-7\",\"sessionType\":\"MerchantCustomer\",\"messageKid\":5}}".getBytes(), 1, false);
        client.disconnect();
        client.close();
        TestEnv.waitFor(() -> !cmds.isEmpty());
        // Exactly one command: cmd 77 was dropped.
        assertEquals(1, cmds.size());
        ReadCmdEventData event = (ReadCmdEventData) cmds.get(0).getEvent();
        assertEquals(5L, (long) event.getMessageKid());
    }
}
