/*
 * Runs the message and chat services end to end after a merchant login. One test drives them
 * through PlatformApiStub, started with the local MQTT broker address; the others use a
 * MockWebServer with queued answers. Each test logs in first, so the HTTP base and the account are
 * set before any service call. tearDown undoes the current session, the observer, the stored data
 * and the login. Results come through callbacks, so call() waits with TestEnv.waitFor until the
 * code is set, and database checks follow only after that wait.
 */
package com.valdaren.im.engine.serve;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.bravavel.customer.TestEnv;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.message.MessageBuilder;
import com.valdaren.im.http.AccountAttach;
import com.valdaren.im.model.GoodsAttachment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.PlatformApiStub;

@RunWith(RobolectricTestRunner.class)
public class IMDataServiceTest {
    /**
     * SID is the session id that pushes from customer c1 of cooperation 7 end up in, as the first
     * test asserts.
     */
    static final String SID = "7-c1", TYPE = "Customer";
    final MockWebServer server = new MockWebServer();
    final MsgService msg = NIMClient.getService(MsgService.class);
    final IMChatService chats = NIMClient.getService(IMChatService.class);
    /**
     * Set only by the test that starts the stub; tearDown stops it when it is not null.
     */
    PlatformApiStub stub;

    /** Logs in merchant account "m1" of cooperation 7 against that HTTP base and the broker. */
    void login(String baseUrl) {
        TestEnv.useLocal(baseUrl);
        AccountAttach me = new AccountAttach();
        me.setUserAccount("m1");
        me.setCooperationId(7L);
        // The explicit type argument fixes T as Boolean for the lambda; index 0 of the answer is
        // the callback code.
        assertEquals(200, this.<Boolean>call(cb -> NIMClient.getService(AuthService.class).login("tk", me, cb))[0]);
    }

    void mock() throws IOException {
        server.start();
        // The mock's /gw base, so every recorded path in the mock tests starts with /gw.
        login(server.url("/gw").toString());
    }

    /** Runs the action and waits for its callback: {code, result}. */
    <T> Object[] call(Consumer<RequestCallbackWrapper<T>> action) {
        // r[0] holds the code and r[1] the result; the result is written first because the wait
        // ends as soon as r[0] is set.
        Object[] r = new Object[2];
        action.accept(new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable t) {
                r[1] = result;
                r[0] = code;
            }
        });
        TestEnv.waitFor(() -> r[0] != null);
        return r;
    }

    /**
     * Same envelope as the gateway answers: a string code of 200 plus data.
     */
    static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"success\",\"data\":" + data + "}");
    }

    @After
    public void tearDown() throws IOException {
        // Clears the open session and the recent-contact observer "t" first, so nothing carries
        // over to the next test; the stub is null in tests that used the mock.
        msg.setCurrentSessionId(null);
        NIMClient.getService(MsgServiceObserve.class).dettachRecentContactObserve("t");
        DbManager.get().deleteAllData();
        NIMClient.getService(AuthService.class).logOut();
        SPUtils.getInstance().clear();
        server.shutdown();
        if (stub != null) stub.stop();
    }

    /** A call of the other account (customer "c1" of cooperation 7) to the stand-in's HTTP API. */
    JsonObject customer(String action, String body) throws IOException {
        // Posts with a new plain OkHttpClient, so no app token or ids are added; only
        // cooperationId 7 is set by hand.
        Request request = new Request.Builder()
                .url(stub.baseUrl() + "/platform-im/v5.0/pt/customerApp/action/" + action).header("cooperationId", "7")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Fails the test unless the stub answers code 200, then returns only the data object.
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals("200", answer.get("code").getAsString());
            return answer.getAsJsonObject("data");
        }
    }

    JsonObject push(String text) throws IOException {
        // A TEXT message from c1 (a User) to merchant m1; the data returned carries the message
        // kid and sessionId.
        return customer("pushMessage", "{\"fromAccount\":\"c1\",\"fromType\":\"User\",\"fromAccountName\":\"Cathy\",\"toAccount\":\"m1\",\"toType\":\"Merchant\","
                + "\"sessionType\":\"Customer\",\"payload\":{\"messageType\":\"TEXT\",\"body\":\"" + text + "\"}}");
    }

    @Test
    public void messagePushedByCustomerIsPulledStoredAndRevoked() throws Exception {
        stub = PlatformApiStub.start(0, "tcp://127.0.0.1:" + TestEnv.MQTT_PORT);
        // Login against the stub's base URL, so the app's HTTP calls go to the stub.
        login(stub.baseUrl());
        // The chat list hears of a chat once the message and the chat are both saved.
        List<Long> heard = new CopyOnWriteArrayList<>();
        // Records the last message kid of every chat reported to the observer.
        NIMClient.getService(MsgServiceObserve.class).attachRecentContactObserve("t",
                list -> list.forEach(c -> heard.add(c.getLastMessageKid())));
        JsonObject first = push("hi");
        String sid = first.get("sessionId").getAsString();
        assertEquals(SID, sid);
        // The kid comes from the push answer, so the wait ends only when the app has stored this
        // same message.
        TestEnv.waitFor(() -> heard.contains(first.get("kid").getAsLong()));
        IMMessage m = msg.queryMessages(sid, TYPE).get(0);
        assertEquals("hi", m.getContent());
        assertEquals(first.get("kid").getAsLong(), (long) m.getKid());
        IMChat chat = chats.queryChatBySessionIdAndSessionType(sid, TYPE);
        // The message points to its chat through the chat's uuid in cId.
        assertEquals(chat.getUuid(), m.getCId());
        assertEquals(m.getKid(), chat.getLastMessageKid());
        // One unread, because the chat was not open.
        assertEquals(1, chat.getUnReadCount());
        assertEquals("hi", chat.getImChatExt().getContent());
        // Named by the stand-in's session-create notice, which comes before the message.
        assertEquals("Cathy", chat.getSessionName());

        // In the open chat a new message is not counted unread.
        msg.setCurrentSessionId(sid + TYPE);
        long kid = push("yo").get("kid").getAsLong();
        TestEnv.waitFor(() -> heard.contains(kid));
        assertEquals(2, msg.queryMessages(sid, TYPE).size());
        chat = chats.queryChatBySessionIdAndSessionType(sid, TYPE);
        // Still 1: the second message was not counted because its chat is open.
        assertEquals(1, chat.getUnReadCount());
        assertEquals(kid, (long) chat.getLastMessageKid());
        assertEquals("yo", chat.getImChatExt().getContent());

        // Revokes the second message through the stub; the wait below ends when the chat preview
        // becomes REVOKED_CONTENT.
        customer("undoMessage", "{\"messageKid\":" + kid + ",\"sessionId\":\"" + sid + "\",\"sessionType\":\"Customer\"}");
        TestEnv.waitFor(() -> ChatDbSession.REVOKED_CONTENT.equals(
                chats.queryChatBySessionIdAndSessionType(sid, TYPE).getImChatExt().getContent()));
        // The revoked message, second in query order, now has state 2.
        assertEquals(2, msg.queryMessages(sid, TYPE).get(1).getState());
    }

    @Test
    public void sentGoodsMessageIsStoredAndPushed() throws Exception {
        mock();
        // The first send gets kid 55; the second gets a 503 envelope, still with HTTP status 200.
        server.enqueue(ok("{\"kid\":55,\"sessionId\":\"7-c1\",\"timestamp\":1000}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"503\",\"msg\":\"down\"}"));
        GoodsAttachment goods = new GoodsAttachment();
        goods.setGoodsModel(new GoodsAttachment.GoodsModel());
        goods.getGoodsModel().setProductName("Tea");
        // Builds a fresh custom message on each run, so the two sends store two separate messages.
        Consumer<RequestCallbackWrapper<IMMessage>> send = cb -> msg.sendMessage(
                MessageBuilder.create(SID, "User", "Merchant", TYPE).createCustomMessage(goods).build(), cb);
        assertEquals(200, call(send)[0]);

        IMMessage stored = msg.queryMessages(SID, TYPE).get(0);
        // The stored message takes its kid from the server answer, and state 1 after success.
        assertEquals(55L, (long) stored.getKid());
        assertEquals(1, stored.getState());
        assertEquals("Tea", ((GoodsAttachment) stored.getAttachment()).getGoodsModel().getProductName());
        assertEquals(55L, (long) chats.queryChatBySessionIdAndSessionType(SID, TYPE).getLastMessageKid());
        JsonObject body = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        // The sender comes from the login (m1); toAccount c1 matches the part of SID after the
        // dash.
        assertEquals("m1", body.get("fromAccount").getAsString());
        assertEquals("c1", body.get("toAccount").getAsString());
        assertEquals("Merchant", body.get("fromType").getAsString());
        assertEquals("User", body.get("toType").getAsString());
        assertEquals("APP", body.get("channelCode").getAsString());
        assertEquals(TYPE, body.get("sessionType").getAsString());
        JsonObject payload = body.getAsJsonObject("payload");
        assertEquals("CUSTOM", payload.get("messageType").getAsString());
        // messageId is the stored message's local uuid as text, which links the pushed message to
        // its local row.
        assertEquals(String.valueOf(stored.getUuid()), payload.get("messageId").getAsString());
        // attach is a JSON string inside the payload, so it is parsed a second time.
        JsonObject attach = JsonParser.parseString(payload.get("attach").getAsString()).getAsJsonObject();
        assertEquals("goods", attach.get("type").getAsString());
        assertEquals("Tea", attach.getAsJsonObject("goodsModel").get("productName").getAsString());

        // A refused push: the server's code, and the message stays stored as failed.
        assertEquals(503, call(send)[0]);
        // The refused message stays stored, second in order, with state -2.
        assertEquals(-2, msg.queryMessages(SID, TYPE).get(1).getState());
    }

    /**
     * Each history entry uses its kid as its timestamp, so time order and kid order agree.
     */
    static String wrapper(int kid, int state) {
        return String.format("{\"kid\":%d,\"sessionId\":\"7-c1\",\"sessionType\":\"Customer\",\"fromAccount\":\"c1\","
                + "\"timestamp\":%d,\"state\":%d,\"payload\":{\"messageType\":\"TEXT\",\"body\":\"b\"}}", kid, kid, state);
    }

    @Test
    public void historySkipsKnownMessagesAndSavesNewOnes() throws Exception {
        mock();
        // Pre-stores kid 1 with state 2 and kid 2 with state 0, to be matched against the history
        // answer.
        for (int kid = 1; kid <= 2; kid++) {
            IMMessage known = new IMMessage();
            known.setKid((long) kid);
            known.setSessionId(SID);
            known.setSessionType(TYPE);
            known.setTimestamp((long) kid);
            known.setState(kid == 1 ? 2 : 0);
            DbManager.get().getIMMessageDbSession().insertOrReplace(known);
        }
        // The answer lists kids 1, 2, 3 and 3 again, with states 1, 1, 0 and 1.
        server.enqueue(ok("[" + wrapper(1, 1) + "," + wrapper(2, 1) + "," + wrapper(3, 0) + "," + wrapper(3, 1) + "]"));
        @SuppressWarnings("unchecked")
        List<IMMessage> list = (List<IMMessage>) this.<List<IMMessage>>call(cb -> msg.historyMessage(SID, TYPE, cb))[1];
        // Expected: kid 1 keeps its stored state 2, kid 2 takes the server's 1, and kid 3 appears
        // once with state 1, taken from its later entry.
        assertEquals(3, list.size());
        assertEquals(2, list.get(0).getState());
        assertEquals(1, list.get(1).getState());
        assertEquals(1, list.get(2).getState());
        // The new message is linked to the chat, which exists in the database once the call
        // returns.
        assertEquals(chats.queryChatBySessionIdAndSessionType(SID, TYPE).getUuid(), list.get(2).getCId());
    }

    /**
     * userAccount is the id without its first two characters, so 7-c1 gives c1 and 7-c2 gives c2.
     */
    static String session(String id, String name) {
        return "{\"session\":{\"sessionId\":\"" + id + "\",\"sessionType\":\"Customer\"},\"unAckCount\":2,"
                + "\"targetAccount\":{\"userAccount\":\"" + id.substring(2) + "\",\"userName\":\"" + name + "\"}}";
    }

    @Test
    public void fullSyncPrunesThenIncrementalSyncAdds() throws Exception {
        mock();
        // A local chat the server does not list; the full sync is expected to remove it.
        DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId("7-old", TYPE);
        List<List<IMChat>> heard = new ArrayList<>();
        NIMClient.getService(MsgServiceObserve.class).attachRecentContactObserve("t", heard::add);
        // The first sync answers one session and latestLogKid 10; the second answers another
        // session and 11.
        server.enqueue(ok("{\"sessions\":[" + session(SID, "Cathy") + "],\"latestLogKid\":10}"));
        server.enqueue(ok("{\"sessions\":[" + session("7-c2", "Dan") + "],\"latestLogKid\":11}"));

        @SuppressWarnings("unchecked")
        List<IMChat> all = (List<IMChat>) call(chats::synchronizedService)[1];
        RecordedRequest full = server.takeRequest();
        assertEquals("/gw/platform-im/v5.0/pt/customerApp/action/sessionAllLoad", full.getRequestUrl().encodedPath());
        // userId is the cooperation id 7, not the account m1, and userType is admin.
        assertEquals("7", full.getRequestUrl().queryParameter("userId"));
        assertEquals("admin", full.getRequestUrl().queryParameter("userType"));
        // Only 7-c1 remains: 7-old was pruned.
        assertEquals(1, all.size());
        assertEquals(SID, all.get(0).getSessionId());
        assertEquals("Cathy", all.get(0).getSessionName());
        // The session's unAckCount of 2 becomes the chat's unread count.
        assertEquals(2, all.get(0).getUnReadCount());

        @SuppressWarnings("unchecked")
        List<IMChat> incr = (List<IMChat>) call(chats::synchronizedService)[1];
        RecordedRequest next = server.takeRequest();
        assertTrue(next.getPath().contains("/sessionIncrLoad?"));
        // The second sync sends the first answer's latestLogKid, 10, as logKid.
        assertEquals("10", next.getRequestUrl().queryParameter("logKid"));
        // The second sync adds to the chats already stored instead of replacing them: 7-c1 plus
        // 7-c2.
        assertEquals(2, incr.size());
        // Observers are told asynchronously, so the test waits until a report listing both chats
        // arrives.
        TestEnv.waitFor(() -> !heard.isEmpty() && heard.get(heard.size() - 1).size() == 2);
    }
}
