// Stand-in for ML Kit's component discovery service.
package com.google.mlkit.common.internal;

public class MlKitComponentDiscoveryService {
}
