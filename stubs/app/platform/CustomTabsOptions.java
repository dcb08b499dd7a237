// Stand-in for url_launcher's WebViewOptions (renamed); only the headers are used without the WebView.
package app.platform;

import java.util.Map;

public final class CustomTabsOptions {
    public final Map headers;

    public CustomTabsOptions(Map headers) {
        this.headers = headers;
    }
}
