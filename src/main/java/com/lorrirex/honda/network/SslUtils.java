/*
 * Creates SSLSocketFactory instances for the HTTP client: one from the platform's default TLS
 * setup and one that trusts a single certificate bundled in the app's assets. If any setup step
 * throws, both print the stack trace and return null, so callers get null instead of an exception.
 */
package com.lorrirex.honda.network;

import com.lorrirex.honda.LanyouApp;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static SSLSocketFactory createSocketFactory() {
        if("shangyong".equals("releasefinal")){
            return  createCertSocketFactory();
        }
        return  createDefaultSocketFactory();
    }


    public static SSLSocketFactory createDefaultSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null trust manager array makes the context validate certificates with the platform's trust store
            sslContext.init(null, null, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * The key store holds only the asset certificate, so trust managers built from it accept only
     * server chains that lead to that certificate, not the platform's trusted roots.
     */
    public static SSLSocketFactory createCertSocketFactory(){
        SSLSocketFactory ssfFactory = null;
        try {
            CertificateFactory certificateFactory=CertificateFactory.getInstance("X.509");
            // Needs LanyouApp.instance and the asset to be present; otherwise the exception is
            // printed and null is returned.
            Certificate certificate;
            try (InputStream certStream = LanyouApp.instance.getResources().getAssets().open("venucia.cer")) {
                certificate= certificateFactory.generateCertificate(certStream);
            }
            KeyStore certKeyStore=KeyStore.getInstance (KeyStore.getDefaultType ());
            // Loading with null sets up an empty key store; setCertificateEntry throws on a store
            // that was never loaded.
            certKeyStore.load (null,null);
            certKeyStore.setCertificateEntry ("venucia.cer",certificate);
            TrustManagerFactory keyManagerFactory =TrustManagerFactory.getInstance (TrustManagerFactory.getDefaultAlgorithm ());
            keyManagerFactory.init (certKeyStore);
            SSLContext sslContext=SSLContext.getInstance ("SSL");
            sslContext.init (null,keyManagerFactory.getTrustManagers (),new SecureRandom ());
            ssfFactory =sslContext.getSocketFactory ();

        }catch (Exception e){
            e.printStackTrace();
        }
        return ssfFactory;
    }
}
