// Stand-in for javax.inject's Provider (renamed).
package jd;

public interface a_2 {
    Object get();
}
