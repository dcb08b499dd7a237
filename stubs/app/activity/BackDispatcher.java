// Stand-in for AndroidX's OnBackPressedDispatcher (renamed).
package app.activity;

public interface BackDispatcher {
}
