/*
 * Holds the user duration interval parsed from the stat_cfg section of the response.
 */
package model;

public final class StatConfig {
    public int userDurationInterval;
}
