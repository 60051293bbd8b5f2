/*
 * An empty class; the test expects its Class object under TARGET_CLASS.
 */
package app.usecase;

public class TargetUseCase {
}
