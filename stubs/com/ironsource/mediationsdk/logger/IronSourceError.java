/* Stand-in for the IronSource SDK's error (the ad network is not available here). */
package com.ironsource.mediationsdk.logger;

/**
 * Unlike IronSource's error, this one carries no error code.
 */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
