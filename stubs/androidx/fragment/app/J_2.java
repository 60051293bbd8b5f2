// Stand-in for androidx.fragment's fragment.
package androidx.fragment.app;

public class J_2 {
}
