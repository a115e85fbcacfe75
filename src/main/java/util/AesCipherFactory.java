/*
 * Builds an AES-CBC cipher with PKCS5 padding in decrypt mode from the static iv and key strings.
 * Setup failures are logged both locally and remotely, and the method then returns null instead of
 * throwing.
 */
package util;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipherFactory {
    /**
     * iv and key must be set before createCipher runs; if either is null, a NullPointerException
     * escapes, because no catch handles it.
     */
    public static String iv;
    public static String key;
    public static int marker = 0x81;

    /**
     * Returns a new Cipher on each call; the key bytes must be 16, 24 or 32 long and the IV bytes
     * 16, otherwise a key or parameter exception leads to null.
     */
    public static Cipher createCipher() {
        Cipher cipher = null;
        try {
            AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            Key skey = new SecretKeySpec(key.getBytes(), "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skey, ivSpec);
            return cipher;
        } catch (NoSuchPaddingException e) {
            String str1 = e.toString();
            RemoteLogger.log(5, "a", str1);
            Log.e("a", str1);
            return cipher;
        } catch (InvalidKeyException e) {
            String str2 = e.toString();
            RemoteLogger.log(5, "a", str2);
            Log.e("a", str2);
            return cipher;
        } catch (InvalidAlgorithmParameterException e) {
            String str3 = e.toString();
            RemoteLogger.log(5, "a", str3);
            Log.e("a", str3);
            return cipher;
        } catch (NoSuchAlgorithmException e) {
            String str4 = e.toString();
            RemoteLogger.log(5, "a", str4);
            Log.e("a", str4);
        }
        return cipher;
    }
}
