/*
 * Carries the encrypted payload returned when a user profile is fetched.
 */
package global.sud.op.runtime.core.wrapped;

/**
 * Get user information callback
 */
public class SUDOPOnGetUserProfileParams {
    public String encryptedData;
}
