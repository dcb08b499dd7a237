// Stand-in for a Media3 packet value (renamed).
package app.media2;

public interface MediaPacket {}
