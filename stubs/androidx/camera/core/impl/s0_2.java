// Stand-in for androidx.camera's use-case config and its options.
package androidx.camera.core.impl;

public interface s0_2 extends b0_2 {
    c_2 h0 = new c_2("useCase.sessionProcessor", u0_2.class);
    c_2 c0 = new c_2("useCase.inputFormat", Integer.class);
    c_2 f0 = new c_2("useCase.zslDisabled", Boolean.class);
    c_2 g0 = new c_2("useCase.highResolutionDisabled", Boolean.class);
}
