/*
 * Receives progress either as an absolute position or as a change.
 */
package listener;

public interface ProgressListener {
    void onPosition(int position);

    void onDelta(int delta);
}
