// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps;

import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

/** The web view a map page runs in; an android.webkit.WebView subclass implements it as it is. */
public interface IAMapWebView {
    void addJavascriptInterface(Object object, String name);

    void setWebViewClient(WebViewClient client);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void loadUrl(String url);

    void reload();

    default void addAMapJavascriptInterface(Object object, String name) {
        addJavascriptInterface(object, name);
    }
}
