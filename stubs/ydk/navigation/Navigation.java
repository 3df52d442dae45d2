// Stand-in for the ydk SDK's Navigation: no JS runs here, so every React Native page opens the
// one stand-in screen, ReactPageActivity, carrying the page name and its props.
package ydk.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ydk.navigation.provider.NavigationProvider;

public class Navigation {

    private static Application application;
    private static NavigationProvider navigationProvider;

    public static void init(Application app, NavigationProvider provider) {
        application = app;
        navigationProvider = provider;
    }

    public static Application getApplication() {
        return application;
    }

    public static NavigationProvider getNavigationProvider() {
        return navigationProvider;
    }

    public static void openRNPage(Context context, String pageName, Bundle props) {
        context.startActivity(createIntent(context, pageName, props, false));
    }

    public static void openRNModal(Context context, String pageName, Bundle props) {
        context.startActivity(createIntent(context, pageName, props, true));
    }

    public static void openRNPageForResult(Activity activity, String pageName, Bundle props, int requestCode) {
        activity.startActivityForResult(createIntent(activity, pageName, props, false), requestCode);
    }

    private static Intent createIntent(Context context, String pageName, Bundle props, boolean modal) {
        Intent intent = new Intent(context, ReactPageActivity.class);
        intent.putExtra(ReactPageActivity.EXTRA_PAGE_NAME, pageName);
        intent.putExtra(ReactPageActivity.EXTRA_PROPS, props);
        intent.putExtra(ReactPageActivity.EXTRA_MODAL, modal);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
