/*
 * Carries the three signing strings passed to a Midas payment request.
 */
package global.sud.op.runtime.client.options;

public class RequestMidasPaymentOptions extends CommonOptions {
    public String signData;
    public String paySig;
    public String signature;
}
