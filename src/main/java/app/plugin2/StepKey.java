package app.plugin2;

/**
 * Names one step; steps are matched to their key by identity.
 */
public final class StepKey {
}
