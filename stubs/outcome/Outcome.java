// Stand-in for a library result value (renamed).
package outcome;

public interface Outcome {}
