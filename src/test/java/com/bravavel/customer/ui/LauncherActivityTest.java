/*
 * Drives LauncherActivity through Robolectric and follows where it sends the user: the agreement
 * dialog on first launch, the Login React page, the WebView page for the agreement links, and
 * HomeActivity. Each test starts with the agreement flag set in SPUtils and the app pointed at a
 * local gateway URL, and tests that need a first launch remove the flag. Every controller built
 * here is kept in started so tearDown can run it down, and IM is logged out after each test.
 * Navigation is observed through the shadow application's queue of started activities, which
 * next() polls with TestEnv.waitFor.
 */
package com.bravavel.customer.ui;

import static com.bravavel.module_imui.common.CommonExtentionsKt.STATUS_BAR_HEIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bravavel.customer.MainApplication;
import com.bravavel.customer.R;
import com.bravavel.customer.TestEnv;
import com.bravavel.module_imui.message.activity.ChatP2PMessageActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.SimplePromise;
import com.nutritionplan.ui.dialog.ExitNoticeDialog;
import com.valdaren.api.entity.KidRequest;
import com.valdaren.api.provider.ProvidePlatformImApiServer;
import com.valdaren.im.NIMClient;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.login.LoginCallModule;
import com.valdaren.login.db.DbManager;
import com.valdaren.network.http.token.TokenCache;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ydk.navigation.ReactPageActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * SPUtils key for the agreement. true means already agreed, and the tests expect launch to
     * skip the dialog in that case.
     */
    private static final String FLAG = "agreement_dialog_show";
    private static final String API = "http://127.0.0.1/gateway";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        SPUtils.getInstance().put(FLAG, true);
        TestEnv.useLocal(API);
    }

    @After
    public void tearDown() {
        // Each activity this test started is paused, stopped and destroyed in start order. IM is
        // logged out afterwards because its login state is global and would otherwise reach the
        // next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        NIMClient.getService(AuthService.class).logOut();
    }

    /**
     * setup() takes the activity to resumed, so its startup checks (agreement, stored login) have
     * run when this returns.
     */
    private LauncherActivity launch() {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private static Intent next() {
        Intent[] i = new Intent[1];
        // A one-slot array carries the intent out of the lambda, which cannot assign a local
        // variable. getNextStartedActivity removes the intent from the queue, so each call
        // consumes exactly one navigation.
        TestEnv.waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Fails unless the next started activity is of the given class, and returns the intent so its
     * extras can be checked.
     */
    private static Intent next(Class<?> activity) {
        Intent i = next();
        assertEquals(activity.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Login is a React page that is opened as a modal through ReactPageActivity with pageName
     * Login.
     */
    private static void nextLogin() {
        Intent i = next(ReactPageActivity.class);
        assertEquals("Login", i.getStringExtra("pageName"));
        assertTrue(i.getBooleanExtra("modal", false));
    }

    private static void saveLogin() {
        // Stores a logged-in user with token t1 and userId 71. This is the state that loginCheck
        // and homeOpensChatAndLogin launch from.
        DbManager.get().getLoginServ().saveLoginInfo("{\"token\":\"t1\"}", "{\"userId\":71,\"userName\":\"u\"}");
    }

    /** Agreement first (cancel, exit notice, back, key, agree), not again once agreed. */
    @Test
    public void agreementFirstLaunchOnly() {
        // Removing the flag makes this launch a first launch.
        SPUtils.getInstance().remove(FLAG);
        LauncherActivity launcher = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        agreement.findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitNoticeDialog && exit.isShowing());
        exit.findViewById(R.id.exit_notice_dialog_tv_back).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Back on the exit notice closes it and shows the agreement dialog again.
        assertTrue(again instanceof AgreementDialog && again.isShowing() && !exit.isShowing());
        again.findViewById(R.id.agreement_dialog_tv_agree).performClick();
        assertFalse(again.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean(FLAG));
        nextLogin();
        // The second launch creates no dialog, so the latest dialog is still the one that was
        // agreed to.
        launch();
        assertSame(again, ShadowDialog.getLatestDialog());
        nextLogin();
        // The first agreement dialog still handles keys for the first launcher. A non-back key
        // leaves that launcher running, while back finishes it.
        agreement.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(launcher.isFinishing());
        agreement.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(launcher.isFinishing());
    }

    /** Both links open the RN WebView page with their web address. */
    @Test
    public void agreementLinksOpenWebView() {
        SPUtils.getInstance().remove(FLAG);
        launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Pairs of link text and the path appended to the web base URL, in the order the spans are
        // expected to come back from getSpans.
        String[][] expected = {{"《营养e生服务商版用户服务协议》", "/serviceUserAgreement"}, {"《营养e生服务商版隐私政策》", "/serviceUserPrivacy"}};
        for (int n = 0; n < 2; n++) {
            assertEquals(expected[n][0], text.subSequence(text.getSpanStart(links[n]), text.getSpanEnd(links[n])).toString());
            // Calling onClick on the span with the content view does what a tap on the link would.
            links[n].onClick(content);
            Intent page = next(ReactPageActivity.class);
            assertEquals("WebView", page.getStringExtra("pageName"));
            assertEquals("http://127.0.0.1/web" + expected[n][1],
                    page.getBundleExtra("props").getBundle("source").getString("uri"));
        }
    }

    /** No login opens Login; a stored login goes Home over the broker, or is cleared when it refuses. */
    @Test
    public void loginCheck() throws Exception {
        // With no stored login, launch goes to Login.
        launch();
        nextLogin();
        saveLogin();
        // With the saved login the launcher logs in over the broker and opens Home, and the token
        // from the saved login is then in TokenCache.
        launch();
        next(HomeActivity.class);
        assertEquals("t1", TokenCache.Companion.getToken());
        // Logging out forces the next launch to log in again.
        NIMClient.getService(AuthService.class).logOut();
        int closed;
        // Binding port 0 gets a free port. Closing the socket at once leaves a port where nothing
        // listens, so the broker connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        TestEnv.useLocal(API, closed);
        launch();
        nextLogin();
        // A refused IM login must clear both the stored login and the cached token.
        assertFalse(DbManager.get().getLoginServ().isLogin());
        assertNull(TokenCache.Companion.getToken());
    }

    /** A login through the RN LoginModule reaches HomeActivity; requests then carry its token. */
    @Test
    public void rnLoginReachesHome() throws Exception {
        // MockWebServer records each request, so the token header of a later call can be read
        // back.
        MockWebServer server = new MockWebServer();
        TestEnv.useLocal(server.url("/gateway").toString());
        launch();
        nextLogin();
        // The module is fetched from the React instance that the app's host builds, so the test
        // calls the same instance that RN code would.
        LoginCallModule module = (LoginCallModule) ((MainApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getNativeModule("LoginModule");
        JavaOnlyMap data = new JavaOnlyMap();
        // Same shape as the RN call: authInfo carries the token, and user carries the id and name.
        data.putMap("authInfo", Arguments.makeNativeMap(Map.of("token", "t5")));
        data.putMap("user", Arguments.makeNativeMap(Map.of("userId", 72, "userName", "u")));
        SimplePromise promise = new SimplePromise();
        module.login(data, promise);
        // The promise is already resolved when login returns, so it resolves synchronously inside
        // login.
        assertTrue(promise.isResolved());
        next(HomeActivity.class);
        // One canned success answer for the single request below. takeRequest then returns that
        // request together with the token header it carried.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":true}"));
        // blockingFirst waits until the call has been answered, so the request is recorded before
        // takeRequest runs.
        ProvidePlatformImApiServer.INSTANCE.provideHealthBiuniqueServicesServer()
                .sendCloseMsg(new KidRequest<>("d", 5L)).blockingFirst();
        assertEquals("t5", server.takeRequest().getHeader("token"));
        server.shutdown();
    }

    /** Home shows HomeFragment below the status bar; its buttons open the fixed chat and Login. */
    @Test
    public void homeOpensChatAndLogin() {
        saveLogin();
        launch();
        // The launcher only starts HomeActivity. The test builds it from that intent so it can
        // inspect it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next(HomeActivity.class)).setup();
        started.add(home);
        Fragment fragment = home.get().getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(fragment instanceof HomeFragment);
        View view = fragment.requireView();
        // A zero height would let the padding check pass trivially, so the height must first be
        // positive.
        assertTrue(STATUS_BAR_HEIGHT() > 0);
        assertEquals(STATUS_BAR_HEIGHT(), view.getPaddingTop());
        view.findViewById(R.id.button2).performClick();
        Intent chat = next(ChatP2PMessageActivity.class);
        // Key and value pairs, read two at a time by the loop below.
        String[] extras = {"sessionId", "647625889841152", "sessionType", "Customer", "fromType", "User",
                "toType", "Customer", "sessionName", "咨询详情"};
        for (int n = 0; n < extras.length; n += 2) assertEquals(extras[n + 1], chat.getStringExtra(extras[n]));
        view.findViewById(R.id.button3).performClick();
        nextLogin();
    }
}
