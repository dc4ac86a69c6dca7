/*
 * Wraps another SSLSocketFactory and passes every createSocket call to it. It then limits the
 * enabled protocols of each resulting SSLSocket to TLS 1.1 and 1.2. Cipher suites come straight
 * from the wrapped factory. Any socket that is not an SSLSocket is returned as the delegate made
 * it.
 */
package com.jalbenex.pay.network.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * create SSLSocket that only support TlsV1.2 and TlsV1.1
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Passed to setEnabledProtocols. If a name is not supported by the platform socket, that call
     * throws IllegalArgumentException, and the createSocket call fails.
     */
    private static final String[] tlsProtocols = {"TLSv1.1", "TLSv1.2"};
    final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Changes the socket in place and returns the same object, which is why callers can ignore its
     * return value.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; with autoClose true, closing the new socket also
        // closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTls(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The cipher suites are not filtered, so only the protocol versions differ from the
        // wrapped factory.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // Connects to the host on the delegate's terms first; protocols are limited only after the
        // socket already exists.
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        enableTls(socket);
        return socket;
    }
}
