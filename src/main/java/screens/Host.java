package screens;

/** A screen that ad callbacks and background image targets are built for (each downcasts it to its activity). */
public interface Host {
}
