package location;

/** A server's location, as held by app.server.ServerEntry. Nothing reads its contents. */
public final class LocationData {}
