package com.valdaren.network;

/**
 * The network keys of the ydk config, filled by Gson through YdkConfigManager.getConfig.
 */
public class NetworkConfig {

    private String httpBaseUrl;

    private String apiVersion;

    private String webBaseUrl;

    public String getHttpBaseUrl() {
        return httpBaseUrl;
    }

    /**
     * Replaces the {@code [api_version]} path segment of every API request.
     */
    public String getApiVersion() {
        return apiVersion;
    }

    public String getWebBaseUrl() {
        return webBaseUrl;
    }
}
