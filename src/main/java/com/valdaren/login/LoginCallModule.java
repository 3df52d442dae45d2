/*
 * Bridges login state between the React Native side and native storage. login turns the incoming
 * JS maps into JSON strings and saves them through the DbManager login service. It also keeps the
 * cooperation and enterprise ids in SPUtils preferences and, unless the user is flagged
 * refreshInfo, posts a LoginChangeEvent with code 1001 on the default EventBus. logout wipes the
 * stored user data and token cache, then posts code 1003. getLogin and getHttpHeader read the
 * stored records back, turning them into maps through a Gson round trip so they can be handed to
 * JS.
 */
package com.valdaren.login;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valdaren.login.db.DbManager;
import com.valdaren.login.db.database.AuthToken;
import com.valdaren.login.db.database.UserInfo;
import com.valdaren.network.http.token.TokenCache;

import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginCallModule extends ReactContextBaseJavaModule {

    /**
     * Module name JS uses to reach these methods; getName returns it.
     */
    private final String NAME = "LoginModule";

    /**
     * Set only when a login call carries withRegister, so it keeps its previous value when a later
     * call omits the key.
     */
    public boolean withRegister = false;

    private Gson gson = new Gson();

    public LoginCallModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void login(ReadableMap data, Promise promise) {
        try {
            String authInfo = "";
            String user = "";
            // Default of 1 applies when the call carries no cooperationId; it is not written to
            // preferences in that case.
            long cooperationId = 1;
            if (data.hasKey("authInfo"))
                authInfo = new JSONObject(data.getMap("authInfo").toHashMap()).toString();
            if (data.hasKey("user"))
                user = new JSONObject(data.getMap("user").toHashMap()).toString();
            if (data.hasKey("withRegister"))
                withRegister = data.getBoolean("withRegister");
            if (data.hasKey("cooperationId")) {
                // JS numbers arrive as doubles and are rounded to the nearest long, e.g. 42.0
                // becomes 42 and 2.6 becomes 3.
                cooperationId = Math.round(data.getDouble("cooperationId"));
                SPUtils.getInstance().put("cooperationId", cooperationId);
            }
            if (data.hasKey("enterpriseId")) {
                long enterpriseId = Math.round(data.getDouble("enterpriseId"));
                SPUtils.getInstance().put("enterpriseId", enterpriseId);
            }
            // Data is persisted before any event is posted, including refreshInfo calls that post
            // nothing.
            DbManager.get().getLoginServ().saveLoginInfo(authInfo, user);

            // A user flagged with refreshInfo only updates the stored data; no login change event is posted
            boolean refreshInfo = false;
            if (data.hasKey("user")) {
                // refreshInfo is only read when a user map was sent; with no user it stays false
                // and an event is posted.
                JSONObject userObj = new JSONObject(data.getMap("user").toHashMap());
                refreshInfo = userObj.optBoolean("refreshInfo", false);
            }

            if (!refreshInfo) {
                UserInfo userInfo = gson.fromJson(user, UserInfo.class);
                // The user object, when there is one, is stamped with the resolved cooperationId,
                // which may be the default.
                if (userInfo != null) userInfo.setCooperationId(cooperationId);
                AuthToken authToken = gson.fromJson(authInfo, AuthToken.class);
                LoginChangeEvent loginChangeEvent = new LoginChangeEvent("com.nutritionplan.login.change", 1001, userInfo, authToken);
                EventBus.getDefault().post(loginChangeEvent);
            }

            promise.resolve(null);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void logout(){
        loginOut();
        // Storage and token are cleared synchronously on the calling thread; only the event
        // posting is moved to the UI thread.
        UiThreadUtil.runOnUiThread(() -> {
            LoginChangeEvent loginChangeEvent = new LoginChangeEvent("com.nutritionplan.login.change", 1003, null, null);
            EventBus.getDefault().post(loginChangeEvent);
        });
    }

    /**
     * Static so it can be called without a module instance.
     */
    public static void loginOut(){
        DbManager.get().getLoginServ().clearUserData();
        TokenCache.Companion.clearToken();
    }

    @ReactMethod
    public void getLogin(Promise promise) {
        try {
            UserInfo userInfo = DbManager.get().getLoginServ().getLoginUserInfo();
            WritableMap params = Arguments.createMap();

            if (userInfo != null) {
                // The returned roles are discarded; the call runs on the entity before Gson
                // serializes it.
                userInfo.getRoles();
                Gson gson = new Gson();
                String json = gson.toJson(userInfo);
                // Serializing then parsing into Map<String, Object> turns the entity's fields into
                // keys Arguments.makeNativeMap can convert, with Gson yielding numbers as Double.
                Map<String, Object> properties = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());

                // The auth record is read only when a user exists, so a logged-out result carries
                // neither authInfo nor user.
                AuthToken loginAuthInfo = DbManager.get().getLoginServ().getLoginAuthInfo();
                String authJsonInfo = gson.toJson(loginAuthInfo);
                Map<String, Object> authToken = gson.fromJson(authJsonInfo, new TypeToken<Map<String, Object>>() {
                }.getType());

                params.putMap("authInfo", Arguments.makeNativeMap(authToken));
                params.putMap("user", Arguments.makeNativeMap(properties));
            }

            // isLogin depends solely on whether a stored user record exists, not on the token.
            params.putBoolean("isLogin", userInfo != null);

            promise.resolve(params);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getHttpHeader(Promise promise) {
        try {
            Gson gson = new Gson();
            AuthToken loginAuthInfo = DbManager.get().getLoginServ().getLoginAuthInfo();
            String authJsonInfo = gson.toJson(loginAuthInfo);
            Map<String, Object> authToken = gson.fromJson(authJsonInfo, new TypeToken<Map<String, Object>>() {
            }.getType());

            // Header keys are the AuthToken's serialized field names, built by the same round trip
            // as getLogin.
            WritableMap header = Arguments.makeNativeMap(authToken);
            promise.resolve(header);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
