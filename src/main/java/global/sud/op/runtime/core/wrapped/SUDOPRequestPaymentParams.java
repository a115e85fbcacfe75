/*
 * Carries a trade number, plus signed data and its signature, for a payment request.
 */
package global.sud.op.runtime.core.wrapped;

/**
 * Parameters for requesting a payment
 */
public class SUDOPRequestPaymentParams {

    public String sudTradeNo;

    public String signData;

    public String signature;
}
