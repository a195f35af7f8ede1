/*
 * Runs as a coroutine body: create binds a fresh copy to the continuation, and invoke runs it
 * straight away. invokeSuspend does a blocking connect without suspending, so whichever thread
 * runs it waits for the connect.
 */
package com.quarivan.android.ui;

import com.quarivan.android.data.RecentHostEntry;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/** Tries a short TCP connection to a recent host and yields the pair (entry id, reachable). */
public final class ReachabilityProbe extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentHostEntry entry;

   public ReachabilityProbe(RecentHostEntry entry, Continuation continuation) {
      super(2, continuation);
      this.entry = entry;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ReachabilityProbe(this.entry, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((ReachabilityProbe) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      RecentHostEntry entry = this.entry;
      String id = entry.getId();
      String directHost = entry.getDirectHost();
      int directPort = entry.getDirectPort();
      // The host is trimmed before use. A blank host, or a port outside 1 to 65535 such as 0 or
      // 70000, skips the connection and reports false.
      Intrinsics.checkNotNullParameter(directHost, "host");
      String host = StringsKt.trim((CharSequence) directHost).toString();
      boolean reachable = false;
      if (host.length() != 0 && 1 <= directPort && directPort < 65536) {
         try {
            Socket socket = new Socket();
            try {
               // Both the connect and any read are bounded at 800 ms, so an unresponsive host
               // holds the thread for about that long at most during the connect.
               socket.setSoTimeout(800);
               socket.connect(new InetSocketAddress(host, directPort), 800);
            } catch (Throwable failure) {
               CloseableKt.closeFinally(socket, failure);
               throw failure;
            }

            CloseableKt.closeFinally(socket, null);
            // reachable is set only after the close succeeds. An Error, unlike an Exception, is
            // not caught by the outer handler and propagates to the caller.
            reachable = true;
         } catch (Exception e) {
            // Any failure to connect or close means the host is treated as unreachable.
         }
      }

      return new Pair(id, reachable);
   }
}
