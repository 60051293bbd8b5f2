// Stand-in for AMap's internal error reporter: logs the error with both names.
package com.amap.api.col._3sl;

import android.util.Log;

public final class fs {
    public static void a(Throwable error, String className, String methodName) {
        Log.e("fs", className + "." + methodName, error);
    }
}
