// Stand-in for datatransport's LogEventDropped.Reason (renamed).
package health;

public enum DropReason {
    INVALID_PAYLOD
}
