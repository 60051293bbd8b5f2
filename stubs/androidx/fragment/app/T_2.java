// Stand-in for androidx's menu provider.
package androidx.fragment.app;

public class T_2 {
}
