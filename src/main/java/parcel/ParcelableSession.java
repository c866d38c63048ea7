/*
 * Parcelable holder of four display strings plus an int sessionId. writeToParcel writes the
 * strings as one array followed by the id. The Parcel constructor reads them back in that order,
 * so a parceled copy keeps the original id instead of drawing a new one.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSession implements Parcelable {
    public static final Creator<ParcelableSession> CREATOR = new Creator() {
        @Override 
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableSession(parcel);
        }
        
        @Override 
        public final Object[] newArray(int size) {
            return new ParcelableSession[size];
        }
    };
    
    public final String message;
    
    public final String subtitle;
    
    public final String title;
    
    /**
     * System.nanoTime masked to 31 bits, so the value is never negative; for example, a nanoTime
     * of -1 gives 2147483647. The Parcel constructor overwrites it with the stored id.
     */
    public int sessionId = (int) (System.nanoTime() & 2147483647L);
    
    @Override 
    public final int describeContents() {
        return 0;
    }
    
    public final String footer;
    
    public ParcelableSession(String title, String subtitle, String message, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.footer = footer;
    }
    
    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        // The array order must match the indices read back in the Parcel constructor.
        parcel.writeStringArray(new String[]{title, subtitle, message, footer});
        parcel.writeInt(sessionId);
    }
    
    public ParcelableSession(Parcel parcel) {
        // readStringArray fills this preallocated array, so its length must equal the four strings
        // written.
        String[] values = new String[4];
        parcel.readStringArray(values);
        title = values[0];
        subtitle = values[1];
        message = values[2];
        footer = values[3];
        sessionId = parcel.readInt();
    }
}
