/*
 * Performs a call with an ApiClient and a result object.
 */
package app.plugin2;

public interface RemoteCall {
    void accept(ApiClient client, Object result);
}
