/*
 * Drives the React Native LoginModule the way JavaScript would, with JavaOnlyMap arguments and a
 * SimplePromise. It checks the stored login, the ids in SharedPreferences, the token cache and the
 * LoginChangeEvent posts on EventBus. The test subscribes itself in setUp and unsubscribes in
 * tearDown, so events holds only what one test posted; tearDown also logs out and clears
 * preferences.
 */
package com.valdaren.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.*;
import com.valdaren.login.db.DbManager;
import com.valdaren.login.db.LoginServ;
import com.valdaren.network.http.token.TokenCache;
import java.util.*;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginCallModuleTest {
    private final List<LoginChangeEvent> events = new ArrayList<>();
    private LoginCallModule module;

    @Subscribe
    public void on(LoginChangeEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        // Fetched by its JS name from the app's ReactInstanceManager, so the module under test is
        // the one the app registers.
        module = (LoginCallModule) ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getNativeModule("LoginModule");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        LoginCallModule.loginOut();
        SPUtils.getInstance().clear();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments are key then value in pairs; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private SimplePromise login(Object userName, boolean refreshInfo) {
        Map<String, Object> role = map("roleCode", "admin", "roleName", "Admin");
        SimplePromise p = new SimplePromise();
        // Numbers are doubles, as JavaScript numbers arrive in a ReadableMap; userId 7.0 comes
        // back as Long 7.
        module.login(new JavaOnlyMap(map("authInfo", map("token", "tk"),
                "user", map("userId", 7.0, "userName", userName, "refreshInfo", refreshInfo,
                        "roles", Collections.singletonList(role)),
                "cooperationId", 12.0, "enterpriseId", 3.0)), p);
        return p;
    }

    private static LoginServ serv() {
        return DbManager.get().getLoginServ();
    }

    @Test
    public void loginStoresAndPosts() {
        // The promise is checked right away with no wait, so login settles it before returning.
        assertTrue(login("Ann", false).isResolved());
        assertEquals("Ann", serv().getLoginUserInfo().getUserName());
        assertEquals("admin", serv().getLoginUserInfo().getRoles().get(0).getRoleCode());
        assertEquals("tk", serv().getLoginAuthInfo().getToken());
        // cooperationId and enterpriseId are stored as longs; ProvideApiServerTest shows these
        // keys feeding request headers.
        assertEquals(12L, SPUtils.getInstance().getLong("cooperationId"));
        assertEquals(3L, SPUtils.getInstance().getLong("enterpriseId"));
        assertEquals(1, events.size());
        LoginChangeEvent e = events.get(0);
        // A plain login posts code 1001.
        assertEquals(1001, e.getCode());
        assertEquals(Long.valueOf(7), e.getUserInfo().getUserId());
        assertEquals(Long.valueOf(12), e.getUserInfo().getCooperationId());
        assertEquals("tk", e.getToken().getToken());

        // refreshInfo: stored, no event
        assertTrue(login("Bob", true).isResolved());
        assertEquals("Bob", serv().getLoginUserInfo().getUserName());
        assertEquals(1, events.size());

        // a field of the wrong JSON type: rejected, stored login kept
        SimplePromise bad = login(map("x", 1.0), false);
        assertTrue(bad.isRejected());
        assertEquals("Bob", serv().getLoginUserInfo().getUserName());
        assertEquals(1, events.size());

        // no user key: resolved, the event carries no user
        SimplePromise noUser = new SimplePromise();
        // Only authInfo: still resolved. events.get(1) is this login's event, since the refresh
        // and the rejected login posted none.
        module.login(new JavaOnlyMap(map("authInfo", map("token", "tk"))), noUser);
        assertTrue(noUser.isResolved());
        assertNull(events.get(1).getUserInfo());
    }

    @Test
    public void logoutClearsAndPosts() {
        login("Ann", false);
        // Loads the stored token into TokenCache, so the test can show that logout clears it.
        serv().initTokenIfNecessary();
        assertEquals("tk", TokenCache.Companion.getToken());
        // Drops the login event so that only logout's event is counted.
        events.clear();
        module.logout();
        assertNull(serv().getLoginUserInfo());
        assertNull(serv().getLoginAuthInfo());
        assertNull(TokenCache.Companion.getToken());
        // The stored login is checked as cleared before this; the event is asserted only after
        // pending main-looper tasks have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(1003, events.get(0).getCode());
        assertNull(events.get(0).getUserInfo());
    }

    @Test
    public void getLoginBothWays() {
        SimplePromise p = new SimplePromise();
        module.getLogin(p);
        // getLogin resolves with a ReadableMap; with no login, isLogin is false and there are no
        // user or authInfo keys.
        ReadableMap out = (ReadableMap) p.getValue();
        assertFalse(out.getBoolean("isLogin"));
        assertFalse(out.hasKey("user") || out.hasKey("authInfo"));

        login("Ann", false);
        p = new SimplePromise();
        module.getLogin(p);
        out = (ReadableMap) p.getValue();
        assertTrue(out.getBoolean("isLogin"));
        assertEquals("tk", out.getMap("authInfo").toHashMap().get("token"));
        Map<String, Object> user = out.getMap("user").toHashMap();
        assertEquals("Ann", user.get("userName"));
        // userId comes back as the double 7.0, the form numbers take in a ReadableMap.
        assertEquals(7.0, user.get("userId"));
        assertEquals("admin", ((Map<?, ?>) ((List<?>) user.get("roles")).get(0)).get("roleCode"));
    }

    @Test
    public void getHttpHeaderGivesStoredToken() {
        login("Ann", false);
        SimplePromise p = new SimplePromise();
        module.getHttpHeader(p);
        // The header map holds only the token.
        assertEquals(Collections.singletonMap("token", "tk"), ((ReadableMap) p.getValue()).toHashMap());
    }
}
