/*
 * Keeps a process-wide registry that maps five channel names to one shared PayChannel instance
 * each, filled once in a static block and looked up by name. The lazily created singleton also
 * remembers the channel most recently requested.
 */
package core.pay.channel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PayChannelManager {
    // ------------ Singleton ------------
    private static volatile PayChannelManager instance = null;

    /**
     * Uses double-checked locking: the volatile field lets the second null check inside the lock
     * see a fully built instance, so concurrent first calls create only one manager.
     */
    public static PayChannelManager getInstance() {
        if (instance == null) {
            synchronized (PayChannelManager.class) {
                if (instance == null) {
                    instance = new PayChannelManager();
                }
            }
        }
        return instance;
    }

    private PayChannelManager() {
    }

    private static final String[] CHANNEL_NAMES =
            {"ali_web", "wx", "qq", "qq_web", "union_pay"};
    /**
     * The map is static, so every caller shares the same channel objects, and each channel object
     * is reused across payments.
     */
    private static Map<String, PayChannel> channels = new HashMap<String, PayChannel>();
    private PayChannel current;

    static {
        channels.put(CHANNEL_NAMES[0], new AlipayWebChannel());
        channels.put(CHANNEL_NAMES[1], new WeChatChannel());
        channels.put(CHANNEL_NAMES[2], new QqWalletChannel());
        channels.put(CHANNEL_NAMES[3], new TenpayChannel());
        channels.put(CHANNEL_NAMES[4], new UnionPayChannel());
    }

    public PayChannel getChannel(String channelName) {
        // An unknown name stores and returns null, replacing any previously current channel.
        current = channels.get(channelName);
        return current;
    }

    /**
     * This checks the name array, not the map. Both hold the same five names, so a supported name
     * also gets a non-null channel from getChannel.
     */
    public boolean isChannelSupported(String channelName) {
        return Arrays.asList(CHANNEL_NAMES).contains(channelName);
    }
}
