/*
 * Lower-case hex MD5 of a string's UTF-8 bytes.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public abstract class Md5Util {
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
