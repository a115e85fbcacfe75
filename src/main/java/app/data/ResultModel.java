/*
 * Plain result of an install or copy step: retCode 0 means success, otherwise retMsg says why.
 */
package app.data;

public final class ResultModel {
    public int retCode;
    public String retMsg;
}
