/*
 * Writes a byte array as a new shared file and returns its share info. It builds the same encoded
 * directory/file path that the reader uses, creates missing parent directories, and refuses to
 * overwrite an existing file. A failed write removes the partial file.
 */
package app.sharing;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.i0_2;

import app.core.result.Empty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.io.FileAlreadyExistsException;

import naming.FileNameEncoder;

public final class DescriptorFileWriter implements Callable {
    public final SharedFileProvider provider;
    public final SharableFileDescriptor descriptor;
    public final byte[] source;

    public DescriptorFileWriter(SharedFileProvider sharedFileProvider, SharableFileDescriptor sharableFileDescriptor, byte[] bArr) {
        this.provider = sharedFileProvider;
        this.descriptor = sharableFileDescriptor;
        this.source = bArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        SharedFileProvider provider = this.provider;
        SharableFileDescriptor descriptor = this.descriptor;
        byte[] source = this.source;
        Intrinsics.checkNotNull(provider, "this$0");
        Intrinsics.checkNotNull(descriptor, "$descriptor");
        Intrinsics.checkNotNull(source, "$source");
        String directoryName = descriptor.directoryName;
        File file = provider.sharedDirectory;
        FileNameEncoder encoder = SharedFileProvider.FILE_NAME_PATTERN;
        File file2 = new File(file, encoder.encode(directoryName));
        File file3 = new File(file2, encoder.encode(descriptor.fileName));
        File parent = file3.getParentFile();
        // It goes on only when the parent is null, already exists, or mkdirs just created it.
        // Otherwise the directory cannot be made and an IOException is thrown.
        if (!(parent == null || parent.exists() || parent.mkdirs())) {
            throw new IOException("Failed to create directory " + parent);
        } else if (file3.createNewFile()) {
            FileOutputStream stream = new FileOutputStream(file3);
            Throwable th = null;
            try {
                stream.write(source);
                Empty result = Empty.INSTANCE;
            } catch (Throwable th2) {
                // The throwable is recorded before it is rethrown, so the finally block knows
                // whether the write failed.
                th = th2;
                throw th2;
            } finally {
                i0_2.r(stream, th);
                // The half-written file is deleted on failure. Otherwise it would stay on disk and
                // every retry would hit FileAlreadyExistsException.
                if (th != null) {
                    file3.delete();
                }
            }
            return provider.createShareInfo(file3, descriptor.displayName);
        } else {
            throw new FileAlreadyExistsException(file3, null, null);
        }
    }
}
