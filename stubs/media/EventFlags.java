// Stand-in for Media3's FlagSet (renamed).
package media;

public class EventFlags {}
