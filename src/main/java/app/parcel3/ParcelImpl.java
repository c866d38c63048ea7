/*
 * VersionedParcel on an Android Parcel that stores each field as a record: a size int, a key int,
 * then the data. To write, n(id) first calls backfillSize to patch the previous record's size and
 * then reserves a size slot and writes the id. The last record keeps size 0 until backfillSize
 * runs again. To read, h(id) scans records from position toward dataEnd, jumping by each stored
 * size. a() opens a nested parcel on the same Parcel that shares the inherited caches.
 */
package app.parcel3;

import androidx.collection.ArrayMap;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.appcompat.widget.q_2;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;


public final class ParcelImpl extends VersionedParcel {
    final public Parcel parcel;
    final public int startPosition;
    final public int dataEnd;
    final public String prefix;
    final public SparseIntArray positions;
    public int position;
    public int startedKey;
    public int currentKey;

    public ParcelImpl(Parcel parcel) {
        // Reads and writes start at the Parcel's current position; dataSize is the end, and all
        // caches are new.
        this(parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<>(),
                new ArrayMap<>(),
                new ArrayMap<>());
    }

    public ParcelImpl(
            Parcel parcel,
            int dataPosition,
            int dataSize,
            String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.positions = new SparseIntArray();
        this.startedKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = dataPosition;
        this.dataEnd = dataSize;
        this.position = dataPosition;
        this.prefix = prefix;
    }

    @Override
	public final ParcelImpl a() {
        // The child starts at the current data position. Its end is this parcel's end if h has not
        // moved position, otherwise the end of the last record h scanned.
        return new ParcelImpl(
                parcel,
                parcel.dataPosition(),
                position == this.startPosition ? dataEnd: position,
                q_2.g(new StringBuilder(), prefix, "  "),
                a,
                b,
                c);
    }

    @Override
	public final boolean e() {
        return 0 != parcel.readInt();
    }

    @Override
	public final byte[] f() {
        final int length = parcel.readInt();
        // A negative length, which p writes for a null array, reads back as null.
        if (0 > length) {
            return null;
        }

        final byte[] result = new byte[length];
        parcel.readByteArray(result);
        return result;
    }

    @Override
	public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
	public final boolean h(int id) {
        // Each step seeks to position, reads the size and key, and advances position by size. The
        // size counts the size and key ints too, so an int field gives 12: 4 for size, 4 for key,
        // 4 for data.
        while (this.position < this.dataEnd) {
            if (currentKey == id) {
                return true;
            }

            // Keys are compared as decimal strings. With currentKey 5 and id 3, "5" sorts after
            // "3", so the search stops; with 10 and 9, "10" sorts before "9", so scanning goes on.
            if (String.valueOf(currentKey).compareTo(String.valueOf(id)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);

            final int itemSize = parcel.readInt();
            currentKey = parcel.readInt();
            position += itemSize;
        }
        // Past the end, the search matches only if the last record read carries the id.
        return currentKey == id;
    }

    @Override
	public final int i() {
        return parcel.readInt();
    }

    @Override
	public final <T extends Parcelable> T k() {
        // This class's loader resolves the Parcelable's class.
        return (T) parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
	public final String l() {
        return parcel.readString();
    }

    @Override
	public final void n(int id) {
        // The previous record ends at the current data position, so its size is written before the
        // new record begins.
        backfillSize();

        startedKey = id;

        // Sets the reference position for this element’s size.
        positions.put(id, parcel.dataPosition());

        /*
          Writes initial data.
          4 - size
          4 - key
          x - data
        */
        r(0);
        r(id);
    }

    @Override
	public final void o(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
	public final void p(byte[] b) {
        // Length -1 marks null; f treats any negative length as null.
        if (null != b) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
	public final void q(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
	public final void r(int v) {
        parcel.writeInt(v);
    }

    @Override
	public final void t(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
	public final void u(String val) {
        parcel.writeString(val);
    }

    public final void backfillSize() {
        // On first iteration, startedKey’s value is -1.
        if (0 <= startedKey) {
            // Example: a record started at 100 with the Parcel now at 112 gets size 12 written at
            // 100, and writing resumes at 112.
            final int position = positions.get(startedKey);
            final int size = parcel.dataPosition();
            // Write to the reference position and update to the end
            parcel.setDataPosition(position);
            parcel.writeInt(size - position);
            parcel.setDataPosition(size);
        }
	}
}
