/*
 * Methods that LauncherHandler calls by index: 0 to 3 in declaration order; any other index closes
 * the web view.
 */
package app.urllauncher;

import java.util.Map;

public interface LauncherApi {
    Boolean canLaunchUrl(String url);

    Boolean launchUrl(String url, Map headers);

    Boolean openUrlInApp(String url, Boolean allowCustomTab);

    Boolean supportsCustomTabs();

    void closeWebView();
}
