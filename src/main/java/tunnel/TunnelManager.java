package tunnel;

import com.wireguard.android.backend.GoBackend;

/**
 * One GoBackend and one tunnel per process, so a recreated activity sees the real tunnel state.
 */
public final class TunnelManager {
    private static TunnelManager instance;

    public GoBackend backend;
    private final AppTunnel tunnel = new AppTunnel("indeedvpn");

    public static synchronized TunnelManager getInstance() {
        if (instance == null) {
            instance = new TunnelManager();
        }
        return instance;
    }

    public AppTunnel getTunnel() {
        return tunnel;
    }
}
