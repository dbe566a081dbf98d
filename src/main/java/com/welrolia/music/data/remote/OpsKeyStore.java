package com.welrolia.music.data.remote;

import util.StrongBoxSupport;

import results.ResultKt;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.util.Base64;

import java.io.IOException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import runtime.Intrinsics;

import outcome.Failure;

/**
 * The device's Ops public-key identity, held as a P-256 signing key in the Android Keystore.
 * Only the [publicKeyBase64] leaves the device; [sign] signs with the private key in the Keystore.
 */
public final class OpsKeyStore {
    /**
     * Every method finds the key by this alias, so changing it orphans a key already generated.
     */
    private static final String ALIAS = "alter-ops-p256";
    private static final String STORE = "AndroidKeyStore";
    public static final OpsKeyStore INSTANCE = new OpsKeyStore();

    private OpsKeyStore() {}

    /** KeyGenParameterSpec for the P-256 keypair. [strongBox] = ask for a StrongBox secure element;
     *  the caller falls back to non-StrongBox when the device lacks one. */
    private static final KeyGenParameterSpec buildKeySpec(boolean strongBox) {
        // A sign-only P-256 key limited to SHA-256, which is why sign uses SHA256withECDSA.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256);
        // StrongBox is only requested on API 28 and up. Older devices get the plain spec even when
        // strongBox is true.
        if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StrongBoxSupport.setStrongBoxBacked(builder);
        }
        return builder.build();
    }

    private final KeyStore keyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException {
        KeyStore keyStore = KeyStore.getInstance(STORE);
        // The Android Keystore must be loaded, with no stream, before aliases can be read.
        keyStore.load(null);
        return keyStore;
    }

    /** Create the keypair if absent (idempotent, preferring StrongBox). True if a key exists/was created. */
    public final synchronized boolean ensure() {
        // The method is synchronized, so concurrent callers cannot both pass this check and
        // generate twice.
        if (exists()) {
            return true;
        }
        Object result;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, STORE);
            // Devices without StrongBox throw StrongBoxUnavailableException; retry without it.
            try {
                gen.initialize(buildKeySpec(true));
                gen.generateKeyPair();
            } catch (StrongBoxUnavailableException e) {
                // The same generator, re-initialized with a spec that does not request StrongBox.
                gen.initialize(buildKeySpec(false));
                gen.generateKeyPair();
            }
            result = Boolean.TRUE;
        } catch (Throwable e) {
            // Any other failure, including one from the fallback, yields false rather than
            // throwing.
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    public final boolean exists() {
        Object result;
        try {
            result = keyStore().containsAlias(ALIAS);
        } catch (Throwable e) {
            // A Keystore error reads as no key, so ensure will then try to generate one.
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    /** The public key, base64 X.509/DER, for registration. Null until [ensure]d or on error. */
    public final String publicKeyBase64() {
        Object result;
        try {
            Certificate cert = keyStore().getCertificate(ALIAS);
            if (cert == null) {
                return null;
            }
            // NO_WRAP keeps the base64 on one line with no trailing newline.
            result = Base64.encodeToString(cert.getPublicKey().getEncoded(), Base64.NO_WRAP);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (String) (result instanceof Failure ? null : result);
    }

    /** Sign [payload] with the Ops private key (ECDSA-SHA256). Null if there is no key or on error. */
    public final byte[] sign(byte[] payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Object result;
        try {
            Key key = keyStore().getKey(ALIAS, null);
            if (key == null) {
                // There is no key under the alias. Callers cannot tell this null from a signing
                // error.
                return null;
            }
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign((PrivateKey) key);
            signature.update(payload);
            result = signature.sign();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (byte[]) (result instanceof Failure ? null : result);
    }
}
