/*
 * Computes the vivo order signature from a parameter map and an app key with the JDK's MD5 alone.
 * getVivoSign builds the text to sign and md5 hashes it.
 */
package lib.core.libpayvivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo订单签名：非空参数按名称排序，以 name=value 用 & 连接，再接 & 与 appKey 的MD5，整体取MD5（小写十六进制）
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap sorts the keys in String order, so the map's own iteration order
        // does not matter. For example, {b=2, a=1} gives "a=1&b=2&".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // With no non-empty values, the hashed text is just md5(appKey).
        return md5(content.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking to 0..255 and padding to two digits turns the 16-byte digest into 32
                // lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
