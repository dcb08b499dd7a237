// Stand-in for an unknown plugin's host API.
package api;

public interface ApiHost {
}
