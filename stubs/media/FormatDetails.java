// Stand-in for a Media3 Transformer format (renamed).
package media;

public class FormatDetails {}
