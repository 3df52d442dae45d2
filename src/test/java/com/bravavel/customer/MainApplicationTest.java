/*
 * Checks the global state that MainApplication.onCreate leaves behind, because Robolectric creates
 * the manifest's application before the test body runs. Each assertion reads one global set up at
 * startup: navigation's application, the network config's API version, the public HTTP headers,
 * Fresco, the IM client's app type and application, and the storage root directory.
 */
package com.bravavel.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.audio_record.storage.StorageUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.valdaren.im.NIMClient;
import com.valdaren.network.NetworkConfig;
import com.valdaren.network.http.HttpClient;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ydk.core.YdkConfigManager;
import ydk.navigation.Navigation;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** The manifest's application has set up config, HTTP, images, NIM and the cache dir. */
    @Test
    public void onCreateSetsUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, Navigation.getApplication());
        assertEquals("v5.0", YdkConfigManager.getConfig(NetworkConfig.class).getApiVersion());
        Map<String, String> headers = HttpClient.INSTANCE.getConfig().getPublicaHeader();
        assertEquals("merchant", headers.get("authType"));
        // Only the presence of these two keys is checked, not their values.
        assertTrue(headers.containsKey("cooperationId") && headers.containsKey("enterpriseId"));
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(NIMClient.MERCHANT, NIMClient.getCurrentApp());
        assertSame(app, NIMClient.getApplication());
        assertTrue(StorageUtil.getRootDir().endsWith("/customer"));
        // The root directory must also exist on disk, not only have the right name.
        assertTrue(new File(StorageUtil.getRootDir()).isDirectory());
    }
}
