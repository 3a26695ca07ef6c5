// Stand-in for WireGuard's GoBackend (the device's VPN; the build deletes the AAR's GoBackend.class).
// Like the real one it runs one tunnel at a time and reports state changes to the tunnel. Bringing a tunnel up
// checks what the real backend checks before handing the config to wireguard-go: a config is given, VPN
// consent exists, the interface has an address and each peer endpoint resolves. No packets flow here, so the
// per-peer byte counters of getStatistics stay at what has been counted: nothing.
package com.wireguard.android.backend;

import android.content.Context;
import android.net.VpnService;

import com.wireguard.config.Config;
import com.wireguard.config.InetEndpoint;
import com.wireguard.config.Peer;

public final class GoBackend {
    private final Context context;
    private Tunnel currentTunnel;
    private Config currentConfig;

    public GoBackend(Context context) {
        this.context = context;
    }

    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics statistics = new Statistics();
        if (tunnel == currentTunnel) {
            for (Peer peer : currentConfig.getPeers()) {
                statistics.add(peer.getPublicKey(), 0L, 0L, 0L);
            }
        }
        return statistics;
    }

    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State original = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) {
            state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == original && (state == Tunnel.State.DOWN || config == null || config.equals(currentConfig))) {
            return original;
        }
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            }
            if (VpnService.prepare(context) != null) {
                throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
            }
            if (config.getInterface().getAddresses().isEmpty()) {
                throw new BackendException(BackendException.Reason.TUN_CREATION_ERROR);
            }
            for (Peer peer : config.getPeers()) {
                InetEndpoint endpoint = peer.getEndpoint().orElse(null);
                if (endpoint != null && endpoint.getResolved().orElse(null) == null) {
                    throw new BackendException(BackendException.Reason.DNS_RESOLUTION_FAILURE, endpoint.getHost());
                }
            }
            Tunnel previous = currentTunnel;
            if (previous != null && previous != tunnel) {
                currentTunnel = null;
                previous.onStateChange(Tunnel.State.DOWN);
            }
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            currentTunnel = null;
            currentConfig = null;
        }
        tunnel.onStateChange(state);
        return state;
    }
}
