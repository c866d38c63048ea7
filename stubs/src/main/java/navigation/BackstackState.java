/*
 * Stand-in for the saved state of Simple-Stack's com.zhuinden.simplestack.Backstack (a StateBundle
 * in the library, which is not served): the keys of the history, written to a Parcel.
 */
package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class BackstackState implements Parcelable {
    final ArrayList<Object> keys;

    BackstackState(List<?> keys) {
        this.keys = new ArrayList<>(keys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(keys);
    }

    public static final Creator<BackstackState> CREATOR = new Creator<BackstackState>() {
        @Override
        public BackstackState createFromParcel(Parcel source) {
            ArrayList<Object> keys = new ArrayList<>();
            source.readList(keys, BackstackState.class.getClassLoader());
            return new BackstackState(keys);
        }

        @Override
        public BackstackState[] newArray(int size) {
            return new BackstackState[size];
        }
    };
}
