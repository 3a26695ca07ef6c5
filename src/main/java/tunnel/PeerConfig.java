/*
 * Holds one server's WireGuard peer settings together with the country name, code and city used to
 * label it; every field is final and set once by the constructor.
 */
package tunnel;

/** The WireGuard peer of one server, with the country shown for it. */
public final class PeerConfig {
    public final String countryName;
    public final String countryCode;
    public final String city;
    public final String publicKey;
    public final String allowedIps;
    public final String endpoint;

    public PeerConfig(String countryName, String countryCode, String city, String publicKey, String allowedIps, String endpoint) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.city = city;
        this.publicKey = publicKey;
        this.allowedIps = allowedIps;
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        // Prints publicKey and endpoint, while InterfaceConfig's toString leaves out its private
        // key.
        return "PeerConfig(countryName=" + countryName + ", countryCode=" + countryCode + ", city=" + city
                + ", publicKey=" + publicKey + ", allowedIps=" + allowedIps + ", endpoint=" + endpoint + ")";
    }
}
