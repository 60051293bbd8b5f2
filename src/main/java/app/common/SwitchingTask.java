package app.common;

public final class SwitchingTask {
    public final int kind;
    public final Object target;

    public SwitchingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
