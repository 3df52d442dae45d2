/*
 * Checks that TopicProcessorFactory filters system-type messages according to the configured
 * interface. With the default merchant config a system command parses to an event of type
 * CmdEventData. With a UserAppConfig written into NIMConfig's static field, the same command gives
 * null while a TEXT message still parses.
 */
package com.valdaren.im.engine.protocol.factory;

import static org.junit.Assert.*;

import com.valdaren.im.config.ConfigInterface;
import com.valdaren.im.config.NIMConfig;
import com.valdaren.im.config.UserAppConfig;
import com.valdaren.im.model.CmdEventData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicProcessorFactoryTest {

    /** The merchant app keeps SYSTEM messages; the user app's config drops them. */
    @Test
    public void systemMessageFilter() throws Exception {
        String system = "{\"cmd\":1,\"event\":{\"messageKid\":9,\"tip\":{\"messageType\":\"system\"}}}";
        assertTrue(TopicProcessorFactory.processor(system).getEvent() instanceof CmdEventData);
        // The static field is written by reflection with a null target; the finally block puts the
        // merchant config back so later tests see the default.
        Field field = NIMConfig.class.getDeclaredField("configInterface");
        field.setAccessible(true);
        ConfigInterface merchant = NIMConfig.configInterface();
        field.set(null, new UserAppConfig());
        try {
            assertNull(TopicProcessorFactory.processor(system));
            assertNotNull(TopicProcessorFactory.processor(system.replace("system", "TEXT")));
        } finally {
            field.set(null, merchant);
        }
    }
}
