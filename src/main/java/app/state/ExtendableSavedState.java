/*
 * Saved-state parcelable that carries a map from string keys to Bundles in addition to the
 * superclass state. writeToParcel writes the super state, then the entry count, then all keys as
 * one string array and all bundles as one typed array. The parcel constructor reads that same
 * sequence back and pairs keys with bundles by index. CREATOR sends both createFromParcel forms to
 * that constructor and passes null when no class loader is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.n_2;

import collection.ArrayMap2;
import savedstate.ParcelableSavedState;

public final class ExtendableSavedState extends ParcelableSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR;
    /**
     * Keys and values are written and read in the map's index order, so the i-th key always pairs
     * with the i-th bundle.
     */
    public final ArrayMap2<String, Bundle> states;
    
    static {
        CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public final ExtendableSavedState[] newArray(final int n) {
                return new ExtendableSavedState[n];
            }
            
            @Override
            public final ExtendableSavedState createFromParcel(final Parcel parcel) {
                return new ExtendableSavedState(parcel, null);
            }
            
            @Override
            public final ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
                return new ExtendableSavedState(parcel, classLoader);
            }
        };
    }
    
    public ExtendableSavedState(final Parcelable parcelable) {
        super(parcelable);
        this.states = new ArrayMap2<String, Bundle>();
    }
    
    public ExtendableSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        final int int1 = parcel.readInt();
        // Both arrays are sized to the count read first. For a count of 2, keys {"a","b"} and
        // bundles {b1,b2} give the entries a→b1 and b→b2.
        final String[] array = new String[int1];
        parcel.readStringArray(array);
        final Bundle[] array2 = new Bundle[int1];
        parcel.readTypedArray(array2, Bundle.CREATOR);
        this.states = new ArrayMap2<String, Bundle>(int1);
        for (int i = 0; i < int1; ++i) {
            this.states.put(array[i], array2[i]);
        }
    }
    
    @Override
    public final String toString() {
        return n_2.d("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(this.states).append("}").toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.superState, n);
        final int c = this.states.size;
        parcel.writeInt(c);
        final String[] array = new String[c];
        final Bundle[] array2 = new Bundle[c];
        for (int i = 0; i < c; ++i) {
            array[i] = this.states.keyAt(i);
            array2[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(array);
        parcel.writeTypedArray(array2, 0);
    }
}
