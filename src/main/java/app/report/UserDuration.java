/*
 * GameReport reads and writes this as the payload's duration key, with a default of 0.
 */
package app.report;

/**
 * Payload of the user_duration event.
 */
public final class UserDuration {
    public long duration;
}
