// Stand-in for Kotlin's Ref.ObjectRef (renamed): a mutable cell shared between closures.
package zd;

public final class p_2 {
    public volatile Object r;
}
