// Stand-in for kotlinx.coroutines' Job (renamed).
package ie;

public interface b1_2 extends od.e_2 {
}
