/*
 * Runs one of two network jobs, chosen by the constructor used. Kind 0 times opening and closing a
 * relay socket and appends a ProbeResult to a shared list. Kind 1 sends up to four UDP punch
 * packets to a peer endpoint through the transport's shared datagram socket. The fields are shared
 * by both kinds, so their meaning depends on kind. Exceptions are absorbed in both paths, and a
 * failed probe is reported through its result rather than by throwing.
 */
package app.hosts;

import app.audio.TaskDispatcher;
import app.remote.P2pAuthSession;
import com.quarivan.android.net.RelayConnector;
import com.quarivan.android.net.RelayTlsPolicy;
import com.quarivan.android.net.RelayTransport;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HostProbeTask implements Runnable {
   public final int kind;
   public final String host;
   /**
    * Peer port for kind 1. For kind 0 it carries the timeout value passed three times to
    * openSocket.
    */
   public final int port;
   /**
    * RelayTlsPolicy for kind 0, RelayTransport for kind 1.
    */
   public final Object policyOrEndpoint;
   /**
    * CopyOnWriteArrayList of ProbeResult for kind 0, P2pAuthSession for kind 1.
    */
   public final Object resultOrSink;

   public HostProbeTask(String host, RelayTlsPolicy policy, int port, CopyOnWriteArrayList<ProbeResult> sink) {
      this.kind = 0;
      this.host = host;
      this.policyOrEndpoint = policy;
      this.port = port;
      this.resultOrSink = sink;
   }

   public HostProbeTask(String host, int port, RelayTransport transport, P2pAuthSession authSession) {
      this.kind = 1;
      this.host = host;
      this.port = port;
      this.policyOrEndpoint = transport;
      this.resultOrSink = authSession;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            String url = this.host;
            RelayTlsPolicy policy = (RelayTlsPolicy)this.policyOrEndpoint;
            int timeout = this.port;
            long start = System.nanoTime();
            boolean reachable;
            Socket socket;
            probe: {
               try {
                  reachable = true;
                  // reachable is set true before the attempt and reset in the catch, so only a
                  // socket that actually opened counts.
                  socket = RelayConnector.openSocket(RelayConnector.parseRelayUrl(url), policy, timeout, timeout, timeout, null);
               } catch (Exception e) {
                  reachable = false;
                  break probe;
               }

               try {
                  // The socket is closed at once. end is read after the close, so the measured
                  // time includes closing.
                  CloseableKt.closeFinally(socket, (Throwable)null);
               } catch (Exception e) {
                  // a failure while closing does not change the probe result
               }
            }

            long end = System.nanoTime();
            long elapsedMs;
            if (reachable) {
               // Integer division truncates: 42,900,000 ns gives 42 ms. A failed probe gets
               // Long.MAX_VALUE, which compares larger than any measured time.
               elapsedMs = (end - start) / 1000000L;
            } else {
               elapsedMs = Long.MAX_VALUE;
            }

            ((CopyOnWriteArrayList)this.resultOrSink).add(new ProbeResult(url, elapsedMs, reachable));
            break;
         default:
            String targetHost = this.host;
            int targetPort = this.port;
            RelayTransport transport = (RelayTransport)this.policyOrEndpoint;
            P2pAuthSession session = (P2pAuthSession)this.resultOrSink;

            try {
               // Any exception here, such as one from send, ends the punching silently through the
               // catch below.
               InetSocketAddress address = new InetSocketAddress(targetHost, targetPort);
               String endpointKey = RelayTransport.formatEndpoint(address);
               DatagramSocket udpSocket;
               // Under writeLock (as in the STUN probe), concurrent tasks share one socket, and only the task that creates
               // it starts the receive thread.
               synchronized (transport.writeLock) {
                  udpSocket = transport.udpSocket;
                  if (udpSocket == null) {
                     udpSocket = new DatagramSocket();
                     transport.udpSocket = udpSocket;
                     new Thread(new TaskDispatcher(2, transport, udpSocket), "QuariVan-P2P-Rx").start();
                  }
               }

               int attempt = 0;

               while(true) {
                  // Sends continue only while fewer than four have gone out, the transport reports
                  // connected and the socket is open. When any of these stops holding, the loop
                  // ends.
                  if (attempt < 4 && transport.connected && !udpSocket.isClosed()) {
                     // This check runs before every send, so once the session marks this endpoint
                     // as validated, no further packets go out.
                     if (Intrinsics.areEqual(session.validated, endpointKey)) {
                        break;
                     }

                     // Only the first 48 bytes of the punch payload are sent.
                     DatagramPacket packet = new DatagramPacket(session.buildPunch(endpointKey), 48, address);
                     udpSocket.send(packet);
                     // Sleeps follow only the first three sends, so four sends span about 750 ms.
                     // An interrupt ends the loop early.
                     if (attempt < 3) {
                        try {
                           Thread.sleep(250L);
                        } catch (InterruptedException e) {
                           break;
                        }
                     }

                     attempt++;
                     continue;
                  }
                  break;
               }
            } catch (Exception e) {
               // hole punching is best effort
            }
      }

   }
}
