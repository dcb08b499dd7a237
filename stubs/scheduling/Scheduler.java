// Stand-in for the datatransport scheduler; event upload is not rebuilt.
package scheduling;

public final class Scheduler {
    public Scheduler(engine.Producer clock, engine.Producer uptime, Schedule schedule, EventStore store, di.Provider provider) {
    }
}
