/*
 * Checks the static helpers and the mode-0 error mapper of AppInfoProvider under Robolectric,
 * which supplies an application context and a package manager whose system features and installer
 * name each test sets.
 */
package com.firebase.ui.database.paging;

import static com.firebase.ui.database.paging.AppInfoProvider.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import androidx.paging.PagingSource;
import com.google.android.datatransport.Transformer;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import io.reactivex.rxjava3.core.Single;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventEncoderWritesProtobufBytes() {
        MessagingClientEvent event = MessagingClientEvent.newBuilder().setProjectNumber(5).setMessageId("ab").build();
        Transformer encoder = eventEncoder;
        Object bytes = encoder.apply(MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event).build());
        assertArrayEquals(new byte[] {0x0a, 6, 0x08, 5, 0x12, 2, 'a', 'b'}, (byte[]) bytes);
    }

    @Test
    public void modeZeroWrapsErrorForPaging() {
        Throwable failure = new IllegalStateException();
        // AppInfoProvider(0) serves as the error-mapping function for onErrorReturn, so the
        // failure becomes a paging LoadResult.Error that holds the very same throwable.
        Object result = Single.error(failure).onErrorReturn(new AppInfoProvider(0)).blockingGet();
        assertSame(failure, ((PagingSource.LoadResult.Error<?, ?>) result).getThrowable());
    }

    @Test
    public void continuationsGiveFixedResults() throws Exception {
        // Both continuations are given a null task and still return their constant, so the outcome
        // does not depend on the task.
        assertEquals(-1, fallbackResult.then(null));
        assertEquals(403, forbiddenResult.then(null));
    }

    @Test
    public void mapParserMapsChildKeysToRawValues() {
        Map<String, Object> value = Map.of("a", 1L, "b", "x");
        assertEquals(value, mapParser.parseSnapshot(new DataSnapshot("root", value)));
        // A scalar value has no children, so the parser yields an empty map instead of failing.
        assertEquals(Map.of(), mapParser.parseSnapshot(new DataSnapshot("leaf", 3L)));
    }

    @Test
    public void identityTranslatorGivesBackItsKey() {
        Object key = new Object();
        assertSame(key, identityTranslator.translate(key));
    }

    @Test
    public void sdkExtractorsReadApplicationInfo() {
        // The fields are written straight into the context's ApplicationInfo, which the extractors
        // read.
        context.getApplicationInfo().targetSdkVersion = 33;
        context.getApplicationInfo().minSdkVersion = 21;
        assertEquals("33", targetSdk.extract(context));
        // appIdentifier reports minSdkVersion, not an identifier string, as the expected "21"
        // shows.
        assertEquals("21", appIdentifier.extract(context));
    }

    @Test
    public void deviceTypeChecksTelevisionBeforeWatch() {
        // With neither feature present the extractor returns an empty string.
        assertEquals("", deviceType.extract(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", deviceType.extract(context));
        // Once both features are set the result is "tv", which shows that television is checked
        // before watch.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", deviceType.extract(context));
    }

    @Test
    public void installerSourceMakesNameSafe() {
        assertEquals("", installerSource.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/1");
        // Spaces and slashes in the installer name both become underscores.
        assertEquals("my_store_1", installerSource.extract(context));
    }
}
