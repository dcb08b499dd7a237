// Stand-in for a Flutter plugin registrar (unknown plugin).
package bridge;

public interface Registrar {
}
