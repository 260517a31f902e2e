package com.zalmenia.footballlivescores.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory backed by a TLS context that validates servers against the system trust store.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Created during field initialization. getInstance can throw NoSuchAlgorithmException, which
     * the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore ks) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // The parent is built from ks, but both createSocket overrides take sockets from
        // sslContext. So SystemTrustManager does the checks.
        super(ks);
        SystemTrustManager tm = new SystemTrustManager(this);
        // Null key managers and a null random source select the defaults.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // A socket layered over another one (a proxy tunnel) is checked against the host here,
        // with the parent's hostname verifier, as the parent's own layered sockets are.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
