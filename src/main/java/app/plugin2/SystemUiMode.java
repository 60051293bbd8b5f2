/*
 * Four constants naming system UI modes, from lean-back to edge-to-edge.
 */
package app.plugin2;

public enum SystemUiMode {
    LEAN_BACK,
    IMMERSIVE,
    IMMERSIVE_STICKY,
    EDGE_TO_EDGE
}
