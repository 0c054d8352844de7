/*
 * Parcelable creator that rebuilds each BackStackState through its Parcel constructor and makes
 * typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes BackStackStates from parcels; kind is the number of this creator among the project's
 * creators.
 */
public final class CreatorFactory implements Parcelable.Creator<BackStackState> {
    public CreatorFactory(int kind) {
    }

    @Override
    public BackStackState createFromParcel(Parcel in) {
        // The fields are read in the order BackStackState's constructor defines, which must match
        // the order they were written.
        return new BackStackState(in);
    }

    @Override
    public BackStackState[] newArray(int size) {
        return new BackStackState[size];
    }
}
