/*
 * Ping result fields: optional replacement auth and report URLs plus an interval in seconds.
 */
package model;

public final class PingConfig {
    public String authUrl;
    public String reportUrl;
    public int intervalSeconds;
}
