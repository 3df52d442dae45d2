// Stand-in for the ydk SDK's NavigationProvider: what the app gives Navigation.init.
package ydk.navigation.provider;

import android.app.Activity;
import android.content.Intent;

import ydk.navigation.event.IEmitComponent;

public interface NavigationProvider {
    IEmitComponent providerEventEmitter();

    boolean isActivityResult(int requestCode, int resultCode);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    boolean onBackPressed();

    Class<? extends Activity> getHomeActivityClass();
}
