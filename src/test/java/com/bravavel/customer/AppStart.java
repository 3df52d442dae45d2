/*
 * Boots the app in Robolectric the way a launcher would and prints what the user would first see.
 * It starts a local API server through PlatformApiStub, tied to the broker port from TestEnv, and
 * points the app's config at that server with TestEnv.useLocal. It then resolves the launcher
 * activity through the package manager and drives it through setup. After one main-looper pass it
 * takes the latest showing dialog, or else the activity, and walks that window's decor view with
 * print. The finally block logs IM out and then stops the server, whether or not startup
 * succeeded.
 */
package com.bravavel.customer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valdaren.im.NIMClient;
import com.valdaren.im.engine.serve.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import stubserver.PlatformApiStub;

/** The start (scripts/start.sh), not a test: launches the app as Android does and prints its top window. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // utilcodex reads /proc/<pid>/cmdline; Robolectric's pid 0 has none.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        PlatformApiStub stub = PlatformApiStub.start(0, "tcp://127.0.0.1:" + TestEnv.MQTT_PORT);
        try {
            TestEnv.useLocal(stub.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // The launcher activity is found the way the system finds it: a MAIN/LAUNCHER intent
            // limited to this package, resolved through the package manager, then made explicit
            // with the resolved class name.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
            main.setClassName(info.packageName, info.name);
            // setup() runs create, start, resume and visible, so any dialog shown during startup
            // already exists when this returns.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main).setup().get();
            // A condition that is already true makes waitFor idle the main looper exactly once,
            // running work that was posted during startup.
            TestEnv.waitFor(() -> true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog is null when no dialog was ever created, and isShowing filters out
            // one that was already dismissed.
            boolean showing = dialog != null && dialog.isShowing();
            System.out.println("API stand-in " + stub.baseUrl() + ", broker 127.0.0.1:" + TestEnv.MQTT_PORT);
            System.out.println("Top window: " + (showing ? dialog.getClass().getSimpleName() + " over " : "")
                    + activity.getClass().getSimpleName());
            print((showing ? dialog.getWindow() : activity.getWindow()).getDecorView());
        } finally {
            NIMClient.getService(AuthService.class).logOut();
            stub.stop();
        }
    }

    /**
     * Depth first in child order, and only over views that are shown, ancestors included. A
     * TextView counts as a button when it is a Button or has a click listener. Leaf views that are
     * not TextViews print nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String kind = view instanceof Button || view.hasOnClickListeners() ? "button" : "text";
            System.out.println("  [" + kind + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
