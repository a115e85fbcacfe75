/*
 * Small text helpers; concat puts a prefix in front of a number, e.g. "UNKNOW:" and 7 give "UNKNOW:7".
 */
package app.text;

public final class Texts {
    private Texts() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
