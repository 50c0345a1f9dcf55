// Stand-in for the Agora signalling service (a remote service, can't be had here): the room's signalling channel
// attributes are kept in memory on this device only; nothing is sent.
package io.agora.signal;

import java.util.HashMap;
import java.util.Map;

public class AgoraSignal {

    private final Map<String, Map<String, String>> attributes = new HashMap<>();

    public synchronized void channelSetAttr(String channel, String name, String value) {
        Map<String, String> attrs = attributes.get(channel);
        if (attrs == null) {
            attrs = new HashMap<>();
            attributes.put(channel, attrs);
        }
        attrs.put(name, value);
    }
}
