/*
 * Holds the user duration interval parsed from the stat_cfg section of the response.
 */
package a0;

public final class StatConfig {
    public int userDurationInterval;
}
