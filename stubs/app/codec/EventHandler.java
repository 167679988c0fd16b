// Stand-in for the measurement SDK's IEventHandlerProxy, for the library piece app/codec/EventHandlerProxy; no job reaches it.
package app.codec;

import android.os.Bundle;

public interface EventHandler {
    void onEvent(String origin, String name, Bundle bundle, long time);

    int getVersion();
}
