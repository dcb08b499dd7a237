// Stand-in for Media3's Timeline (renamed).
package media;

public class MediaTimeline {}
