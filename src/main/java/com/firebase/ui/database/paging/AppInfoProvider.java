/*
 * Multiplexes several callback interfaces in one class, choosing behavior by an integer mode fixed
 * at construction and exposed through shared constants. extract, then and apply each switch on
 * that mode. Through them the class reads app, device and installer details from a Context, maps a
 * task to a status code, or encodes a messaging event into a byte array. parseSnapshot and
 * translate ignore the mode.
 */
package com.firebase.ui.database.paging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.paging.PagingSource;

import com.firebase.ui.database.SnapshotParser;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class AppInfoProvider implements Function, LibraryVersionComponent.VersionExtractor, ImmutableSortedMap.Builder.KeyTranslator, Continuation, Transformer, SnapshotParser {
    /**
     * Final, so each shared constant keeps its branch for its whole lifetime.
     */
    public final int mode;


    public AppInfoProvider(int mode) {

        this.mode = mode;

    }

    /**
     * Callers pick behavior by choosing a constant; for example, deviceType routes extract to the
     * mode 3 form-factor branch.
     */
    public static final AppInfoProvider targetSdk = new AppInfoProvider(1);

    public static final AppInfoProvider appIdentifier = new AppInfoProvider(2);

    public static final AppInfoProvider deviceType = new AppInfoProvider(3);

    public static final AppInfoProvider installerSource = new AppInfoProvider(4);

    public static final AppInfoProvider fallbackResult = new AppInfoProvider(5);

    public static final AppInfoProvider forbiddenResult = new AppInfoProvider(6);

    public static final AppInfoProvider eventEncoder = new AppInfoProvider(7);

    public static final AppInfoProvider identityTranslator = new AppInfoProvider(8);

    public static final AppInfoProvider mapParser = new AppInfoProvider(9);


    @Override
    public final Object parseSnapshot(Object obj) {

        DataSnapshot dataSnapshot = (DataSnapshot) obj;
        Log.d("reeeee", "ok");

        HashMap<String, Object> users = new HashMap<>();

        // Only direct children are read, keyed by child key; an empty snapshot yields an empty
        // map.
        for (DataSnapshot data : dataSnapshot.getChildren()) {

            users.put(data.getKey(), data.getValue());


        }
        return users;

    }

    @Override
    public final String extract(Object obj) {
        // Returned when a lookup finds nothing, so callers get an empty string rather than null.
        String str = "";
        switch (this.mode) {
            case 1:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                // Example: an app declaring targetSdkVersion 33 yields "33".
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : str;
            case 2:
                return FirebaseCommonRegistrar.minSdkVersion((Context) obj);
            case 3:
                Context context = (Context) obj;
                // Checks run in this order and the first matching feature wins; a device reporting
                // none gets the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (Build.VERSION.SDK_INT >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                return str;
            default:
                // Every mode other than 1, 2 and 3 reaches this branch, including installerSource
                // (mode 4).
                Context context2 = (Context) obj;
                String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                // When the platform reports no installer, the empty string is returned without
                // calling safeValue.
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : str;
        }
    }


    @Override
    public final Object translate(Object obj) {

        // Identity mapping: the key comes back unchanged whatever the mode.
        return obj;


    }

    @Override
    public final Object then(Task task) {
        // Only forbiddenResult (mode 6) yields 403; every other instance yields -1, and the task
        // is never inspected.
        switch (mode) {
            case 6:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // No shared constant uses mode 0, so only an instance built directly with mode 0 wraps the
        // argument as a paging error.
        switch (this.mode) {
            case 0:
                return new PagingSource.LoadResult.Error<>((Throwable) obj);
            default:
                // Every nonzero mode expects a MessagingClientEventExtension; the null check fails
                // fast before encoding.
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                Objects.requireNonNull(messagingClientEventExtension);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    ProtoEncoderDoNotUse.encode(messagingClientEventExtension, stream);
                } catch (IOException e) {
                }
                return stream.toByteArray();
        }
    }


}
