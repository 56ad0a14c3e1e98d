/*
 * Gives Apache HttpClient sockets made by a TLS SSLContext that trusts the platform's default
 * certificate authorities; the keyStore argument goes only to the parent constructor. The parent's
 * hostname verifier still checks sockets layered over existing connections.
 */
package cn.draritro.control.net;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 兼容TLS协议
 *
 */
public class TlsSocketFactory extends SSLSocketFactory {

	/**
	 * TLS协议的SSLContext
	 */
	final SSLContext sslContext;

	/**
	 * 实例化一个TlsSocketFactory对象
	 * @param keyStore
	 * @throws NoSuchAlgorithmException
	 * @throws KeyManagementException
	 * @throws KeyStoreException
	 * @throws UnrecoverableKeyException
	 */
	public TlsSocketFactory(KeyStore keyStore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(keyStore);
		sslContext = SSLContext.getInstance("TLS");

		TrustManagerFactory trustManagerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Passing a null KeyStore makes the factory load the system default trust store.
		trustManagerFactory.init((KeyStore) null);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

		// Null key managers mean no client certificate is offered, and null randomness selects the
		// default source.
		sslContext.init(null, trustManagers, null);

	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket,
				host, port, autoClose);
		// Since the parent's createSocket is replaced, the host name is checked here against the
		// server certificate, and a mismatch throws an IOException before the socket is returned.
		getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
		return sslSocket;
	}

}
