// Stand-in for a library pair of two values (renamed).
package model;

public class StringPair {
    public Object first;
    public Object second;
}
