package tunnel;

/** One selectable server: the shared interface part and its own peer. */
public final class ServerConfig {
    public final InterfaceConfig interfaceData;
    public final PeerConfig peerData;

    public ServerConfig(InterfaceConfig interfaceData, PeerConfig peerData) {
        this.interfaceData = interfaceData;
        this.peerData = peerData;
    }

    @Override
    public String toString() {
        return "ServerConfig(interfaceData=" + interfaceData + ", peerData=" + peerData + ")";
    }
}
