// Stand-in for the datatransport scheduler config.
package scheduling;

public final class Schedule {
    public static final Schedule DEFAULT = new Schedule();
}
