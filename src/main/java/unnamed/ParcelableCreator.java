/*
 * Recreates SavedState objects from a Parcel, with or without a class loader, and builds typed
 * arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes SavedStates from parcels; kind is the number of this creator among the project's creators.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    /**
     * kind is accepted but not stored, so every instance behaves the same.
     */
    public ParcelableCreator(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        // With no loader given, null is handed on and SavedState decides how to read nested
        // values.
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
