package listeners;

import tunnel.ServerConfig;

/**
 * Receives a pick from the server list: the row index and its server.
 */
public interface OnServerSelectedListener {
    void onCountrySelected(int index, ServerConfig server);
}
