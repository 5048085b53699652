package io.lorrerel.billing.onestore;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import io.lorrerel.common.LorreRelLog;

/**
 * Checks ONE store purchase signatures (SHA512withRSA over the original JSON) against the app's base64
 * public key.
 */
public class Security {
    private static String publicKey;

    public static void setPublicKey(String base64PublicKey) {
        publicKey = base64PublicKey;
    }

    /**
     * False when the key, the data or the signature is missing or does not verify.
     */
    public static boolean verifyPurchase(String signedData, String signature) {
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            LorreRelLog.e("verifyPurchase - missing key, data or signature");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA512withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            LorreRelLog.e("verifyPurchase error", e);
            return false;
        }
    }

    public static String generatePayload() {
        return UUID.randomUUID().toString();
    }
}
