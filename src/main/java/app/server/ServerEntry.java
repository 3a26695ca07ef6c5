/*
 * Immutable record of one server: numeric id, location data, option flags, latitude, longitude and
 * load, all set once by the constructor and read through public final fields.
 */
package app.server;

import location.LocationData;

public final class ServerEntry {
  public final long id;

  public final LocationData location;

  public final ServerOptions options;

  public final double latitude;

  public final double longitude;

  public final int load;

  public ServerEntry(long id, LocationData location, ServerOptions options, double latitude, double longitude,
      int load) {
    this.id = id;
    this.location = location;
    this.options = options;

    this.longitude = longitude;
    this.latitude = latitude;

    this.load = load;
  }
}
