// Stand-in for the ydk SDK's headless permissions fragment: it sends RxPermissions' request to
// the platform and hands the answer back when onRequestPermissionsResult arrives.
package ydk.core.permissions;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private ObservableEmitter<Boolean> emitter;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        this.emitter = emitter;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE || emitter == null) {
            return;
        }
        // An empty answer means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        ObservableEmitter<Boolean> answered = emitter;
        emitter = null;
        answered.onNext(granted);
        answered.onComplete();
    }
}
