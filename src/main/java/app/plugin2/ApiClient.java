/*
 * Gives access to a service object through getService.
 */
package app.plugin2;

public interface ApiClient {
    Object getService();
}
