/*
 * Holds the endpoint URLs for token refresh, auth, ping, reporting, code, session, signature,
 * orders, subpackages and game info, all filled by RuntimeConfig.fromJson.
 */
package model;

public final class ApiConfig {
    public String refreshTokenUrl;
    public String authUrl;
    public String pingUrl;
    public String reportUrl;
    public String getCodeUrl;
    public String getSessionUrl;
    public String getGameSignatureUrl;
    public String createOrderUrl;
    public String completeOrderUrl;
    public String getGameSubpackagesUrl;
    public String getGameInfoUrl;
}
