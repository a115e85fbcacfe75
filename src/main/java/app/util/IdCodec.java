/*
 * Turns a string (a random UUID for report request ids) into its lower-case MD5 hex form.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class IdCodec {
    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return value;
        }
    }
}
