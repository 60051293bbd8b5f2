/*
 * Holds one camera's identity, its capture session, the attached session configs, and the current
 * internal state with its last error. The setters only overwrite fields, so state and error stay
 * null until first set. debugLog writes each message under the Camera2CameraImpl tag, prefixed
 * with the camera id in braces, for example {0} opened.
 */
package camera;

import android.util.Log;

import imaging.StateError;

import java.util.Collection;
import java.util.List;

/**
 * A camera's state, its capture session and the session configs attached to it.
 */
public final class CameraImpl {
    public final CameraInfo cameraInfo;
    public final AttachState attachState;
    public final CaptureSessionImpl session;
    public InternalState state;
    public StateError error;

    public CameraImpl(String cameraId, CaptureSessionImpl session, List attachedConfigs) {
        this.cameraInfo = new CameraInfo(cameraId);
        this.session = session;
        this.attachState = new AttachState(attachedConfigs);
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{" + cameraInfo.cameraId + "} " + message, error);
    }

    public void setState(InternalState state) {
        // setState leaves error as it was, so an earlier error stays visible after a plain state
        // change.
        this.state = state;
    }

    public void setStateWithError(InternalState state, StateError error, boolean notify) {
        this.state = state;
        // Passing a null error here clears any error stored before.
        this.error = error;
    }

    public static final class CameraInfo {
        public final String cameraId;

        public CameraInfo(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    public static final class AttachState {
        private final List configs;

        public AttachState(List configs) {
            this.configs = configs;
        }

        /**
         * Returns the very list given at construction, so later changes to that list show through
         * here.
         */
        public Collection attachedConfigs() {
            return configs;
        }
    }
}
