/*
 * Immutable value pairing a PendingIntent with a manual flag; equality and hashing cover both
 * fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends AbstractReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean manual;

    public ReviewInfo(PendingIntent pendingIntent, boolean manual) {
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.manual = manual;
            return;
        }
        // A null intent is refused at construction, so the other methods call it without checks.
        Assertions.throwNullPointer("Null pendingIntent");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AbstractReviewInfo) {
                ReviewInfo other = (ReviewInfo) (AbstractReviewInfo) obj;
                PendingIntent pendingIntent = other.pendingIntent;
                if (this.pendingIntent.equals(pendingIntent) && this.manual == other.manual) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual value-class formula: the intent hash is xored with 1000003 and multiplied
        // by it, then xored with 1231 for true or 1237 for false, the same values Boolean.hashCode
        // uses.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.manual ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return StringBuilders.of("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), "").append(this.manual).append("}").toString();
    }
}
