/*
 * Creates the config matching the current app kind on the first call, then reuses it.
 * NIMClient.init must run first; otherwise UserAppConfig is picked and kept for good.
 */
package com.valdaren.im.config;

import com.valdaren.im.NIMClient;

public class NIMConfig {

    private static ConfigInterface configInterface;

    public static ConfigInterface configInterface() {

        if (configInterface != null) {
            return configInterface;
        }

        if (NIMClient.isCustomerApp()) {

            configInterface = new CustomerAppConfig();

        } else if (NIMClient.isMerchantApp()) {

            configInterface = new MerchantAppConfig();

        } else {

            configInterface = new UserAppConfig();
        }

        return configInterface;
    }
}
