// Stand-in for a Media3 media description.
package mediacommon;

public interface MediaDescriptor {}
