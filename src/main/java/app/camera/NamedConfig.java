/*
 * Interface extending b0_2 whose NAME_OPTION constant reuses TargetOptions.TARGET_NAME.
 */
package app.camera;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c_2;

import app.target.TargetOptions;

public interface NamedConfig extends b0_2 {
    c_2 NAME_OPTION = TargetOptions.TARGET_NAME;
}
