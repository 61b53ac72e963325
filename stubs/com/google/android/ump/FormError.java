// Stand-in for the UMP consent SDK (com.google.android.ump), not served here: the error of a
// consent form or update request.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
