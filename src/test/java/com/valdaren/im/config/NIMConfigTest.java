/*
 * Checks, after logging in as account 42 of cooperation 1, how the configured merchant interface
 * builds the MQTT client user name and maps a session id to a target account, and how a
 * UserAppConfig maps the same ids.
 */
package com.valdaren.im.config;

import static org.junit.Assert.assertEquals;

import com.bravavel.customer.TestEnv;
import com.valdaren.im.NIMClient;
import com.valdaren.im.engine.serve.AuthService;
import com.valdaren.im.engine.serve.IMEngineTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NIMConfigTest {
    final AuthService auth = NIMClient.getService(AuthService.class);

    @After
    public void tearDown() {
        auth.logOut();
    }

    @Test
    public void userNameAndToAccountRules() {
        // Login against this address is still expected to answer 200, as in IMEngineTest.
        TestEnv.useLocal("http://127.0.0.1:1/");
        assertEquals(200, IMEngineTest.login(auth)); // account 42, cooperation id 1
        ConfigInterface merchant = NIMConfig.configInterface();
        assertEquals("merchant@7@42", merchant.mqttClientUserName("7", "42"));
        // A null first argument falls back to the logged-in cooperation id, 1, giving
        // merchant@1@42.
        assertEquals("merchant@1@42", merchant.mqttClientUserName(null, "42"));
        // For MerchantCustomer the merchant side keeps the part after the dash; for ServiceOrder
        // the id passes through unchanged.
        assertEquals("647625889841152", merchant.toAccount("1-647625889841152", "MerchantCustomer"));
        assertEquals("1-5", merchant.toAccount("1-5", "ServiceOrder"));

        UserAppConfig user = new UserAppConfig();
        // The user app keeps the part before the dash instead (421 from 421-42) and answers an
        // empty string for a Customer session.
        assertEquals("1", user.toAccount("1-42", "MerchantCustomer"));
        assertEquals("421", user.toAccount("421-42", "MerchantCustomer"));
        assertEquals("1-5", user.toAccount("1-5", "ServiceOrder"));
        assertEquals("", user.toAccount("1-5", "Customer"));
    }
}
