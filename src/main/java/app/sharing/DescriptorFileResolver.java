/*
 * Looks up a shared file already on disk for a descriptor. The path is the provider's shared
 * directory, then the encoded directory name, then the encoded file name. The same layout is used
 * when the file is written, so both must encode names the same way.
 */
package app.sharing;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.Callable;

import naming.FileNameEncoder;

public final class DescriptorFileResolver implements Callable {
    public final SharedFileProvider provider;
    public final SharableFileDescriptor descriptor;

    public DescriptorFileResolver(SharedFileProvider sharedFileProvider, SharableFileDescriptor sharableFileDescriptor) {
        this.provider = sharedFileProvider;
        this.descriptor = sharableFileDescriptor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedFileProvider provider = this.provider;
        SharableFileDescriptor descriptor = this.descriptor;
        // checkNotNull throws a NullPointerException carrying the given name when the captured
        // value is null.
        Intrinsics.checkNotNull(provider, "this$0");
        Intrinsics.checkNotNull(descriptor, "$descriptor");
        String directoryName = descriptor.directoryName;
        File file = provider.sharedDirectory;
        FileNameEncoder encoder = SharedFileProvider.FILE_NAME_PATTERN;
        File file2 = new File(file, encoder.encode(directoryName));
        File file3 = new File(file2, encoder.encode(descriptor.fileName));
        // A missing file gives null instead of throwing, so callers must handle a null result.
        if (!file3.exists()) {
            return null;
        }
        return provider.createShareInfo(file3, descriptor.displayName);
    }
}
