// Stand-in for url_launcher's Pigeon host API (renamed); its handler casts it to the plugin.
package app.platform;

public interface BrowserHostApi {
}
