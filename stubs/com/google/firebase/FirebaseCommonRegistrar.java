// Stand-in for firebase-common's FirebaseCommonRegistrar, whose served build has no minSdkVersion
// and keeps safeValue private: only the two helpers that the version extractors call.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class FirebaseCommonRegistrar {
    public static String minSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    // Values go into a user-agent list that spaces and slashes separate.
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
