/* Stand-in for Google User Messaging Platform (com.google.android.ump), not rebuilt here: only the members the app calls. Consent can be requested and no privacy form is required. */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
