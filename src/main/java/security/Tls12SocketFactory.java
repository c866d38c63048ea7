/*
 * Wraps another SSLSocketFactory and restricts each SSLSocket it creates to TLSv1.2. Each
 * createSocket overload delegates to the wrapped factory with the same arguments and then passes
 * the result through enableTls12. Cipher suite queries are forwarded unchanged.
 */
package security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Non-SSL sockets are returned untouched. For an SSLSocket, the enabled protocols are replaced
     * with TLSv1.2 alone, so a handshake with a peer that offers only older or only newer versions
     * fails.
     */
    public static void enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket createdSocket = this.delegate.createSocket(socket, host, port, autoClose);
        enableTls12(createdSocket);
        return createdSocket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket createdSocket = this.delegate.createSocket(host, port);
        enableTls12(createdSocket);
        return createdSocket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createdSocket = this.delegate.createSocket(host, port, localAddress, localPort);
        enableTls12(createdSocket);
        return createdSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket createdSocket = this.delegate.createSocket(address, port);
        enableTls12(createdSocket);
        return createdSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createdSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(createdSocket);
        return createdSocket;
    }
}
