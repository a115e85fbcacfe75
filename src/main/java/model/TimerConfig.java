/*
 * Holds the ping interval parsed from the timer_cfg section of the response.
 */
package model;

public final class TimerConfig {
    public int pingInterval;
}
