/*
 * Sets up how the app reaches its local server over HTTPS. trustManager loads a bundled CA
 * certificate from a raw resource into an in-memory key store and pairs a trust manager for it
 * with one for the platform's default roots inside CompositeTrustManager. socketFactory turns any
 * such trust manager into a TLS socket factory. LocalDns maps the fixed hostname to an address
 * supplied at lookup time, so localBaseUrl stays constant while the server address changes.
 * Checked exceptions from the JDK calls are rethrown undeclared through sneakyThrow rather than
 * wrapped.
 */
package com.welrolia.music.data.remote;

import functions.Callback;

import runtime.Intrinsics;

import text.StringsKt;

import android.content.Context;

import com.welrolia.music.R;

import http.HostResolver;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;


import collections.ArrayUtils;

import collections.CollectionUtils;

/**
 * Trust config for the app's own Alter server. The bundled Alter CA is trusted on top of the
 * system's roots, via a composite trust manager that accepts either. Other servers' certs still
 * validate against the system roots.
 *
 * Also resolves the one custom hostname we use, [LOCAL_HOST] (`alter.local`), to the address the
 * app supplies; every other hostname goes through the system resolver.
 */
public final class LocalTls {
    public static final LocalTls INSTANCE = new LocalTls();

    private LocalTls() {}

    /** The hostname that [LocalDns] redirects to the supplied address. */
    public static final String LOCAL_HOST = "alter.local";

    /** Base URL of the local Alter server, by its stable hostname. */
    public final String localBaseUrl() {
        return "https://" + LOCAL_HOST + ":" + LOCAL_PORT;
    }

    /** Resolves [LOCAL_HOST] to the address from the provider, and everything else via the usual resolver. */
    public static final class LocalDns implements HostResolver {
        /**
         * Called on every lookup of LOCAL_HOST, so a changed address takes effect on the next
         * lookup without building a new resolver.
         */
        private final Callback addressProvider;
        public LocalDns(Callback addressProvider) {
            Intrinsics.checkNotNullParameter(addressProvider, "addressProvider");
            this.addressProvider = addressProvider;
        }
        @Override
        public List<InetAddress> lookup(String hostname) {
            try {
                Intrinsics.checkNotNullParameter(hostname, "hostname");
                // The match is exact and case-sensitive. Any other spelling, or a null or blank
                // address from the provider, falls through to the system resolver, which then
                // looks the name up like any other host.
                if (hostname.equals(LOCAL_HOST)) {
                    String ip = (String) addressProvider.call();
                    if (ip != null && !StringsKt.isBlank(ip)) {
                        // The provider's string goes to getAllByName, so a literal IP address is
                        // parsed without a network lookup, while a hostname would itself be
                        // resolved.
                        InetAddress[] allByName = InetAddress.getAllByName(ip);
                        Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                        return ArrayUtils.asList(allByName);
                    }
                }
                try {
                    InetAddress[] systemAddresses = InetAddress.getAllByName(hostname);
                    Intrinsics.checkNotNullExpressionValue(systemAddresses, "getAllByName(hostname)");
                    return ArrayUtils.asList(systemAddresses);
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                    unknownHostException.initCause(e);
                    throw unknownHostException;
                }
            } catch (Throwable e) {
                // Rethrows unchanged, including a checked UnknownHostException that lookup does
                // not declare.
                throw sneakyThrow(e);
            }
        }
    }
    public static final int LOCAL_PORT = 8443;

    /**
     * Reads and parses the certificate on every call, so each call builds new trust managers.
     */
    public final X509TrustManager trustManager(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            InputStream stream = context.getResources().openRawResource(R.raw.alter_lan_ca);
            Certificate certificate;
            try {
                certificate = CertificateFactory.getInstance("X.509").generateCertificate(stream);
            } catch (Throwable e) {
                // The parse failure is passed in so that a failure while closing does not replace
                // the exception rethrown on the next line; the stream is closed on success too.
                kotlin.io.CloseableKt.closeFinally(stream, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments creates an empty store, which must be done before the
            // certificate entry can be added.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("alter-lan-ca", certificate);
            // A null key store selects the platform's default roots. The store holding the bundled
            // CA is the second argument, which is the order CompositeTrustManager tries them in.
            return new CompositeTrustManager(trustManagerFor(null), trustManagerFor(keyStore));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final SSLSocketFactory socketFactory(X509TrustManager trustManager) {
        try {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only trust is configured: null key managers mean no client certificate is offered,
            // and a null random source leaves the default one in use.
            sslContext.init(null, new javax.net.ssl.X509TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(socketFactory, "getSocketFactory(...)");
            return socketFactory;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a factory for the default algorithm, keeps only the X509TrustManager instances it
     * returns, and picks one through CollectionUtils.lastOrNull.
     */
    private final X509TrustManager trustManagerFor(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        javax.net.ssl.TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        Intrinsics.checkNotNullExpressionValue(trustManagers, "getTrustManagers(...)");
        ArrayList arrayList = new ArrayList();
        for (javax.net.ssl.TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                arrayList.add(trustManager);
            }
        }
        return (X509TrustManager) CollectionUtils.lastOrNull(arrayList);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the original throwable leaves as
        // it is, checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees that the branch ends.
        throw (T) thrown;
    }

    /** Accepts a server chain valid against EITHER the system roots OR the bundled Alter CA. */
    public static final class CompositeTrustManager implements X509TrustManager {
        private final X509TrustManager system;
        private final X509TrustManager local;
        public CompositeTrustManager(X509TrustManager system, X509TrustManager local) {
            Intrinsics.checkNotNullParameter(system, "system");
            Intrinsics.checkNotNullParameter(local, "local");
            this.system = system;
            this.local = local;
        }

        @Override // javax.net.ssl.X509TrustManager
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client chains are checked only against the system roots; the bundled CA is not
            // consulted here.
            this.system.checkClientTrusted(chain, authType);
        }

        @Override // javax.net.ssl.X509TrustManager
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // A chain for a public server passes this first check, and only a failure here
                // reaches the bundled CA. If both checks fail, the system check's exception is
                // rethrown and the local failure is dropped.
                this.system.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                try {
                    this.local.checkServerTrusted(chain, authType);
                } catch (CertificateException unused) {
                    throw e;
                }
            }
        }

        @Override // javax.net.ssl.X509TrustManager
        public X509Certificate[] getAcceptedIssuers() {
            X509Certificate[] acceptedIssuers = this.system.getAcceptedIssuers();
            Intrinsics.checkNotNullExpressionValue(acceptedIssuers, "getAcceptedIssuers(...)");
            X509Certificate[] localIssuers = this.local.getAcceptedIssuers();
            Intrinsics.checkNotNullExpressionValue(localIssuers, "getAcceptedIssuers(...)");
            int length = acceptedIssuers.length;
            int localLength = localIssuers.length;
            // Sized for both lists, with the local issuers appended after the system ones: 3
            // system issuers and 1 local give a length-4 array with the local issuer at index 3.
            // Arrays.copyOf keeps its source's runtime component type, so the cast on return
            // holds.
            Object[] combined = Arrays.copyOf(acceptedIssuers, length + localLength);
            System.arraycopy(localIssuers, 0, combined, length, localLength);
            Intrinsics.checkNotNull(combined);
            return (X509Certificate[]) combined;
        }
    }
}
