/*
 * Immutable holder for one listed server: display name, country code, city, public key and
 * endpoint, all fixed at construction.
 */
package tunnel;

/** One entry of wire_guard_config's vpn_servers. */
public final class ServerInfo {
    public final String name;
    public final String countryCode;
    public final String city;
    public final String publicKey;
    public final String endPoint;

    public ServerInfo(String name, String countryCode, String city, String publicKey, String endPoint) {
        this.name = name;
        this.countryCode = countryCode;
        this.city = city;
        this.publicKey = publicKey;
        this.endPoint = endPoint;
    }
}
