/*
 * Two camera states, stored by CameraImpl's setState and setStateWithError.
 */
package camera;

public enum InternalState {
    OPENED,
    CONFIGURED
}
