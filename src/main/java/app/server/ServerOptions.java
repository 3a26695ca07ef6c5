/*
 * Immutable pair of flags, secure and preferred, that a ServerEntry holds.
 */
package app.server;

public final class ServerOptions {
  public final boolean secure;

  public final boolean preferred;

  public ServerOptions(boolean secure, boolean preferred) {
    this.secure = secure;

    this.preferred = preferred;
  }
}
