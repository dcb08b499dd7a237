// Stand-in for Kotlin's Ref.BooleanRef (renamed): a flag shared between closures.
package zd;

public final class m_2 {
    public volatile boolean done;
}
