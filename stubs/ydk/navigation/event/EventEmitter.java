// Stand-in for the ydk SDK's EventEmitter: no JS runs here, so there is no one to send events to.
package ydk.navigation.event;

import com.facebook.react.ReactNativeHost;

public class EventEmitter implements IEmitComponent {

    public EventEmitter(ReactNativeHost reactNativeHost) {
    }
}
