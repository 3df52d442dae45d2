// Stand-in for the ydk SDK's YdkConfigManager: typed access to the config kept by Ydk.setup.
package ydk.core;

import com.google.gson.Gson;

public class YdkConfigManager {

    /** Maps the whole current config onto the class, on every call (null before Ydk.setup). */
    public static <T> T getConfig(Class<T> configClass) {
        return new Gson().fromJson(Ydk.getConfigJson(), configClass);
    }
}
