/*
 * Wraps another SSLSocketFactory so that every socket it makes is adjusted before use. Each
 * createSocket overload delegates the actual creation, then passes the socket and a host string to
 * applySni, which narrows the enabled protocols with RelayConnector and sets server-name
 * parameters when the host is not blank. Cipher-suite queries pass straight through to the
 * delegate. Because the TLS handshake starts only on first I/O or on startHandshake, the settings
 * made here are in place before it begins.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.quarivan.android.net.RelayConnector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** 包装 SSLSocketFactory，为每个新建的 SSLSocket 限定协议，并在主机名非空白时配置 SNI 参数。 */
public final class PinnedSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public PinnedSocketFactory(@NotNull final SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static void applySni(@NotNull final Socket socket, @Nullable final String host) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            final SSLSocket engine = (SSLSocket) socket;
            final List tlsProtocols = RelayConnector.TLS_PROTOCOLS;
            final String[] supportedProtocols = engine.getSupportedProtocols();
            Intrinsics.checkNotNullExpressionValue(supportedProtocols, "getSupportedProtocols(...)");
            // The enabled protocols are chosen from what this particular socket supports, so they
            // can differ between providers.
            engine.setEnabledProtocols(RelayConnector.selectEnabledProtocols(supportedProtocols));
            // A null or blank host skips the server-name step, but the protocol change above still
            // applies.
            if (host != null && !StringsKt.isBlank(host)) {
                // Changes to these parameters take effect only after they are set back on the
                // socket at the next step.
                final SSLParameters params = engine.getSSLParameters();
                Intrinsics.checkNotNull(params);
                RelayConnector.configureSni(params, host, true);
                engine.setSSLParameters(params);
            }
        }
    }

    @NotNull
    @Override
    public String[] getDefaultCipherSuites() {
        final String[] values = delegate.getDefaultCipherSuites();
        Intrinsics.checkNotNullExpressionValue(values, "getDefaultCipherSuites(...)");
        return values;
    }

    @NotNull
    @Override
    public String[] getSupportedCipherSuites() {
        final String[] values = delegate.getSupportedCipherSuites();
        Intrinsics.checkNotNullExpressionValue(values, "getSupportedCipherSuites(...)");
        return values;
    }

    @NotNull
    @Override
    public Socket createSocket(@NotNull final Socket s, @NotNull final String host, final int port, final boolean autoClose) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(host, "host");
        final Socket socket = delegate.createSocket(s, host, port, autoClose);
        Intrinsics.checkNotNullExpressionValue(socket, "createSocket(...)");
        applySni(socket, host);
        return socket;
    }

    @NotNull
    @Override
    public Socket createSocket(@NotNull final String host, final int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        final Socket socket = delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, "createSocket(...)");
        applySni(socket, host);
        return socket;
    }

    @NotNull
    @Override
    public Socket createSocket(@NotNull final String host, final int port, @NotNull final InetAddress localHost, final int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(localHost, "localHost");
        final Socket socket = delegate.createSocket(host, port, localHost, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, "createSocket(...)");
        applySni(socket, host);
        return socket;
    }

    @NotNull
    @Override
    public Socket createSocket(@NotNull final InetAddress host, final int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        final Socket socket = delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, "createSocket(...)");
        // For address overloads, the host string given to applySni is the numeric address text,
        // not a hostname.
        applySni(socket, host.getHostAddress());
        return socket;
    }

    @NotNull
    @Override
    public Socket createSocket(@NotNull final InetAddress address, final int port, @NotNull final InetAddress localAddress, final int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(localAddress, "localAddress");
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, "createSocket(...)");
        // The local binding address does not affect the host string used for the server name.
        applySni(socket, address.getHostAddress());
        return socket;
    }
}
