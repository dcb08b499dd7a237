// Stand-in for photo_manager's OrderByCond (renamed).
package f8;

public final class e_2 {
    public String a;
    public boolean b;
}
