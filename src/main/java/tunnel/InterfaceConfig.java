package tunnel;

import java.util.List;

/** The WireGuard interface part that every server shares: address, private key and DNS servers. */
public final class InterfaceConfig {
    public final String address;
    public final String privateKey;
    public final List<String> dnsServers;

    public InterfaceConfig(String address, String privateKey, List<String> dnsServers) {
        this.address = address;
        this.privateKey = privateKey;
        this.dnsServers = dnsServers;
    }

    @Override
    public String toString() {
        return "InterfaceConfig(address=" + address + ", dnsServers=" + dnsServers + ")";
    }
}
