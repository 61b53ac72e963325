// Stand-in for the UMP consent SDK (com.google.android.ump), not served here: parameters of a
// consent update request, with nothing to set.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
