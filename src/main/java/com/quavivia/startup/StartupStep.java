package com.quavivia.startup;

/**
 * The analytics transport's uploader state that StartupTask and DroppedEventCounter work on: the event store,
 * the client-health metrics store and the clock.
 */
public final class StartupStep {
    public final i4.l_2 eventStore;
    public final i4.l_2 metricsStore;
    public final k4.b_2 clock;

    public StartupStep(i4.l_2 eventStore, i4.l_2 metricsStore, k4.b_2 clock) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
        this.clock = clock;
    }
}
