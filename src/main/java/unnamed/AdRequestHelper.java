package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds the parts of a banner request.
 */
public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    /** The sizes a request accepts: only the one chosen for the screen. */
    public static List<AdHandle> sizeList(AdHandle adHandle) {
        return Collections.singletonList(adHandle);
    }
}
