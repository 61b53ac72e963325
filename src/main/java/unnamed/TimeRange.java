/*
 * Parcelable value made of a start time, a count and an end time, written as numbered fields
 * inside one sized section.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange extends ParcelableBase {

    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreator((byte) 10);
    public final long startMillis;
    public final int count;
    public final long endMillis;

    public TimeRange(long j, int i, long j2) {
        this.startMillis = j;
        this.count = i;
        this.endMillis = j2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to endSizedField after the three fields, bracketing
        // them as one section.
        int beginSizedField = AdUtils.beginSizedField(parcel, 20293);
        // Each field is preceded by its number and byte width: 1 and 8 for the start long, 2 and 4
        // for the count int, and 3 and 8 for the end long.
        AdUtils.writeTwoShorts(parcel, 1, 8);
        parcel.writeLong(this.startMillis);
        AdUtils.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(this.count);
        AdUtils.writeTwoShorts(parcel, 3, 8);
        parcel.writeLong(this.endMillis);
        AdUtils.endSizedField(parcel, beginSizedField);
    }
}
