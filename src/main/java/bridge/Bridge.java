package bridge;

/** Type of MainActivity's unused static field. */
public interface Bridge {
}
