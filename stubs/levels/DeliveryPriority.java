// Stand-in for datatransport's Priority (renamed).
package levels;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
