package lang;

/** The language passed to app.server.ServerParser. Nothing reads its contents. */
public final class Language {}
