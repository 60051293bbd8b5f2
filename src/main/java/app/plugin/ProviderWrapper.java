/*
 * Holds the ProviderDelegate passed to the constructor in a public final field.
 */
package app.plugin;

import app.plugin2.ProviderDelegate;

public final class ProviderWrapper {
    public final ProviderDelegate delegate;

    public ProviderWrapper(ProviderDelegate delegate) {
        this.delegate = delegate;
    }
}
