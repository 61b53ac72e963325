/*
 * Saved view state that adds a position and a selected flag to the parent's state and carries both
 * through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte) 9);
    public int position;
    public boolean selected;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
        this.selected = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        // The flag is written as 1 or 0 after the parent's data, the same order the Parcel
        // constructor reads it back.
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
