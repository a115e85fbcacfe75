/*
 * Payment order returned by the create-order request: the trade number, the signed order data and
 * its signature, read by PaymentCallback and PaymentStateHandle.
 */
package model;

public final class GameSignInfo {
    public String tradeNo;
    public String signData;
    public String signature;
}
