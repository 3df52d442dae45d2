/*
 * Customer-app settings: messages go from "Customer" to "User", the MQTT prefix is "platform", and
 * synced sessions use type "Customer".
 */
package com.valdaren.im.config;

public class CustomerAppConfig extends ConfigInterface {

    @Override
    public String getToType() {
        return "User";
    }

    @Override
    public String getFromType() {
        return "Customer";
    }

    @Override
    public String platform() {
        return "platform";
    }

    @Override
    public String synchronizedSessionUserType() {
        return "Customer";
    }
}
