package tunnel;

import android.util.Log;

import com.wireguard.android.backend.Tunnel;

/**
 * The app's one WireGuard tunnel; the backend reports its state changes here.
 */
public final class AppTunnel implements Tunnel {
    private final String name;

    public AppTunnel(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onStateChange(State newState) {
        Log.d("AppTunnel", name + " is now " + newState);
    }
}
