/*
 * An ApiClient whose getService returns the ServiceProxy given at construction.
 */
package app.plugin2;

public final class ServiceClient implements ApiClient {
    public final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
