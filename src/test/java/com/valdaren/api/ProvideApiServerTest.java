/*
 * Checks the IM and user API providers against a MockWebServer. Each test queues canned gateway
 * envelopes, makes blocking calls through a provider, then reads the recorded requests to check
 * method, path, body, headers and the parsed answer. setUp points the network layer at the mock's
 * /gateway base before any provider is used. tearDown shuts the server and clears the token cache
 * and SharedPreferences, so headers set in one test do not reach the next.
 */
package com.valdaren.api;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.bravavel.customer.TestEnv;
import com.valdaren.api.entity.KidRequest;
import com.valdaren.api.entity.PhoneVerifyDTO;
import com.valdaren.api.provider.ProvidePlatformImApiServer;
import com.valdaren.api.provider.ProvidePlatformUserApiServer;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.http.AppPushResp;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.token.TokenCache;
import java.util.Collections;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvideApiServerTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server with an empty
     * answer queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // Every path asserted below starts with /gateway because the providers resolve against
        // this base.
        TestEnv.useLocal(server.url("/gateway").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The cached token and the stored ids feed the request headers, so both are reset;
        // headersCarryTokenAndIds relies on starting without them.
        TokenCache.Companion.clearToken();
        SPUtils.getInstance().clear();
    }

    /**
     * Wraps data in the envelope the client parses into BaseModel: code as a string, then msg and
     * data. Answers are served in queue order, one per request.
     */
    private void answer(String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"success\",\"data\":" + data + "}"));
    }

    @Test
    public void imCallMapsBodyAndAnswer() throws Exception {
        // kid and timestamp are JSON numbers here and come back as Long, as the assertions on
        // getData show.
        answer("{\"kid\":41,\"sessionId\":\"s1\",\"timestamp\":1700000000000}");
        AppPushReq req = new AppPushReq();
        req.setToAccount("u2");
        req.setPayload(new MessagePayload("m1", "TEXT", "hi", null, null));
        BaseModel<AppPushResp> res = ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer()
                .pushMessage(req).blockingFirst();
        // takeRequest blocks until the mock has received a request; blockingFirst has already
        // waited for the answer, so the request is recorded by now.
        RecordedRequest r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("/gateway/platform-im/v5.0/pt/customerApp/action/pushMessage", r.getPath());
        String body = r.getBody().readUtf8();
        // Only these two fields are checked, so other fields and their order do not matter; the
        // body text is the failure message.
        assertTrue(body, body.contains("\"toAccount\":\"u2\"") && body.contains("\"body\":\"hi\""));
        assertEquals("200", res.getCode());
        assertEquals(Long.valueOf(41), res.getData().getKid());
        assertEquals(Long.valueOf(1700000000000L), res.getData().getTimestamp());
        assertEquals("s1", res.getData().getSessionId());
    }

    @Test
    public void userCallsWithBodyAndQueryMap() throws Exception {
        // Two answers for the two calls below, in order: true for checkLoginPhone, then false for
        // checkPhone.
        answer("true");
        answer("false");
        BaseModel<Boolean> res = ProvidePlatformUserApiServer.INSTANCE.provideUserThirdLoginsServer()
                .checkLoginPhone(new PhoneVerifyDTO("123", 2, "139")).blockingFirst();
        RecordedRequest r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("/gateway/platform-user/v5.0/pt/user-third-logins/action/check-login-phone", r.getPath());
        // The whole body is compared, so field order (veriCode, serviceCode, userPhone) and
        // serviceCode being a JSON number are part of what is checked.
        assertEquals("{\"veriCode\":\"123\",\"serviceCode\":2,\"userPhone\":\"139\"}", r.getBody().readUtf8());
        assertTrue(res.getData());

        res = ProvidePlatformUserApiServer.INSTANCE.provideUserAccountsServer()
                .checkPhone(Collections.singletonMap("phone", "139")).blockingFirst();
        r = server.takeRequest();
        assertEquals("GET", r.getMethod());
        assertEquals("/gateway/platform-user/v5.0/pb/user-accounts/action/checkPhone?phone=139", r.getPath());
        assertFalse(res.getData());
    }

    @Test
    public void headersCarryTokenAndIds() throws Exception {
        answer("true");
        answer("true");
        ProvidePlatformImApiServer.INSTANCE.provideHealthBiuniqueServicesServer()
                .sendCloseMsg(new KidRequest<>("d", 5L)).blockingFirst();
        RecordedRequest r = server.takeRequest();
        assertEquals("PUT", r.getMethod());
        // With no cached token the token header is absent rather than empty, while cooperationId
        // and enterpriseId default to "1" and authType is merchant.
        assertNull(r.getHeader("token"));
        assertEquals("1", r.getHeader("cooperationId"));
        assertEquals("1", r.getHeader("enterpriseId"));
        assertEquals("merchant", r.getHeader("authType"));

        // After a token and new ids are stored, the next call carries them; the long values 12 and
        // 3 arrive as the decimal strings "12" and "3".
        TokenCache.Companion.setToken("tk");
        SPUtils.getInstance().put("cooperationId", 12L);
        SPUtils.getInstance().put("enterpriseId", 3L);
        ProvidePlatformImApiServer.INSTANCE.provideHealthBiuniqueServicesServer()
                .sendCloseMsg(new KidRequest<>("d", 5L)).blockingFirst();
        r = server.takeRequest();
        assertEquals("tk", r.getHeader("token"));
        assertEquals("12", r.getHeader("cooperationId"));
        assertEquals("3", r.getHeader("enterpriseId"));
    }
}
