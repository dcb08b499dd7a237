// Stand-in for Media3's Player (renamed).
package media;

public interface PlayerHandle {}
