// Stand-in, as FirebaseCommonRegistrar is: only the interface that AppInfoProvider implements.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
