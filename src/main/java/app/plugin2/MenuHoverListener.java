package app.plugin2;

import android.view.MenuItem;

public interface MenuHoverListener {
    /** Runs the step of key later, with the step after it. */
    void scheduleNextStep(StepKey key, StepCallback callback);

    void removeCallbacks(StepKey key, MenuItem item);
}
