/*
 * Callback that receives one c_2 option per call.
 */
package app.common;

import androidx.camera.core.impl.c_2;

public interface SessionCallback {
    void onOption(c_2 option);
}
