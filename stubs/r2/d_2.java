// Stand-in for DataStore's Preferences.Key (renamed).
package r2;

public interface d_2 {
}
