/*
 * Dispatches one of several one-argument operations, chosen by kind. The operations are an HTTPS
 * text fetch, hardware key handling for a text input, IME action handling, two focus decisions for
 * an Android View bound to a node, error forwarding, listener registration and a directional focus
 * search. invoke casts both the argument and the bound receiver to the types its branch expects,
 * so kind, receiver and argument must match that branch or a ClassCastException follows. Any
 * throwable that escapes a branch, checked ones included, is rethrown unchanged through
 * sneakyThrow.
 */
package app.hosts;

import I.G1_2;
import I.h1_2;
import I.i1_2;
import I.y1_2;

import L.p0_2;

import O.g0_2;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.collection.MutableVector;

import formatting.StringFormatter;

import g2.d0_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import v0.v0_2;
import v0.w0;

public final class FocusActionHandler extends X1.i_2 implements Function1 {
   // selects which bound function this reference stands for
   public final int kind;

   public FocusActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, flags, owner, receiver, name, signature);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // A single try wraps every branch, so exceptions that are not handled inside a branch reach
      // sneakyThrow and are not wrapped.
      try {
         Object receiver = this.e;
         switch (this.kind) {
            case 0: {
               String url = f2.j_2.k0((String) arg).toString();
               // Only a URL that passes this check is opened; any other URL falls through to the
               // null at the end of this branch.
               if (f2.q_2.K(url, "https://", true)) {
                  URLConnection connection = new URL(url).openConnection();
                  HttpsURLConnection https;
                  // A connection that is not an HttpsURLConnection is left unused, and the branch
                  // returns null without sending a request.
                  if (connection instanceof HttpsURLConnection) {
                     https = (HttpsURLConnection) connection;
                  } else {
                     https = null;
                  }
                  if (https != null) {
                     try {
                        SSLContext context = SSLContext.getInstance("TLS");
                        // Passing nulls makes the context use the default key managers, trust
                        // managers and random source. The wrapped factory is installed before the
                        // request is sent.
                        context.init(null, null, null);
                        SSLSocketFactory socketFactory = context.getSocketFactory();
                        https.setSSLSocketFactory(new DelegatingSocketFactory(socketFactory));
                        https.setRequestMethod("GET");
                        https.setConnectTimeout(5000);
                        https.setReadTimeout(5000);
                        https.setInstanceFollowRedirects(false);
                        https.setUseCaches(false);
                        https.setRequestProperty("Accept", "application/json");
                        https.setRequestProperty("Cache-Control", "no-cache");
                        // getResponseCode sends the request. Redirects are not followed, so a 3xx
                        // status also returns null here, and the finally block still disconnects.
                        if (https.getResponseCode() != 200) {
                           return null;
                        }
                        InputStream input = https.getInputStream();
                        Throwable readError = null;
                        try {
                           ByteArrayOutputStream buffer = new ByteArrayOutputStream(4096);
                           byte[] chunk = new byte[4096];
                           int total = 0;
                           String body = null;
                           while (true) {
                              int read = input.read(chunk);
                              if (read < 0) {
                                 // body is assigned only when the stream reaches its end, so a
                                 // break on the size limit leaves it null.
                                 body = new String(buffer.toByteArray(), f2.a_2.a);
                                 break;
                              }
                              // total counts bytes before they are buffered. A body of exactly
                              // 65,536 bytes is kept, while a 65,537th byte stops the read and the
                              // branch returns null.
                              total += read;
                              // bodies larger than 64 KiB are discarded
                              if (total > 65536) {
                                 break;
                              }
                              buffer.write(chunk, 0, read);
                           }
                           return body;
                        } catch (Throwable t) {
                           readError = t;
                           throw t;
                        } finally {
                           // closeFinally closes the stream in every case. When readError is set,
                           // a failure from close is attached to it as suppressed and does not
                           // replace it.
                           CloseableKt.closeFinally(input, readError);
                        }
                     } catch (Exception ignored) {
                        // a failed fetch yields no result
                     } finally {
                        // Runs on every exit once the connection exists, including the non-200
                        // return and the body return.
                        https.disconnect();
                     }
                  }
               }
               // Reached for a rejected URL, a non-HTTPS connection or a swallowed exception.
               return null;
            }
            case 1: {
               KeyEvent keyEvent = ((m0.b_2) arg).a;
               i1_2 keyInput = (i1_2) receiver;
               J0.a_2 commit;
               Integer codePoint;
               // A commit is built only for a key-down event (action 0) whose Unicode char is not
               // an ISO control character and for which keyInput.i.a yields a code point.
               // appendCodePoint turns a code point outside the BMP into a surrogate pair.
               if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())
                     && (codePoint = keyInput.i.a(keyEvent)) != null) {
                  String typed = new StringBuilder().appendCodePoint(codePoint).toString();
                  commit = new J0.a_2(typed, 1);
               } else {
                  commit = null;
               }
               g0_2 selection = keyInput.f;
               boolean editable = keyInput.d;
               boolean handled = false;
               // A typed character is consumed only when editable is true. Otherwise handled stays
               // false, and the command path is not tried because it sits in the else branch.
               if (commit != null) {
                  if (editable) {
                     keyInput.a(a.a_2.K(commit));
                     selection.a = null;
                     handled = true;
                  }
               } else if (X0.i_2.n(m0.c_2.P(keyEvent), 2)) {
                  int command = keyInput.j.n(keyEvent);
                  // A nonzero command runs unless it is an edit command and the input is not
                  // editable; in that case the method returns false.
                  if (command != 0 && (!StringFormatter.isEditCommand(command) || editable)) {
                     X1.r_2 consumed = new X1.r_2();
                     // consumed starts as true. The action may clear it, and its final value
                     // becomes the return value.
                     consumed.d = true;
                     h1_2 action = new h1_2(command, keyInput, consumed);
                     y1_2 layout = keyInput.a.d();
                     J0.B_2 value = keyInput.c;
                     J0.t_2 mapping = keyInput.g;
                     O.U_2 prepared = new O.U_2(value, mapping, layout, selection);
                     D0.f_2 text = prepared.g;
                     action.invoke(prepared);
                     // The updated value goes to keyInput.k only when prepared.f differs from
                     // value.b or the text differs from value.a, so a command that changes nothing
                     // triggers no callback.
                     if (!D0.O_2.a(prepared.f, value.b) || !Intrinsics.areEqual(text, value.a)) {
                        J0.B_2 updated = J0.B_2.a(value, text, prepared.f, 4);
                        keyInput.k.invoke(updated);
                     }
                     G1_2 state = keyInput.h;
                     if (state != null) {
                        // state.f is set whenever a command ran, whether or not the value changed.
                        state.f = true;
                     }
                     handled = consumed.d;
                  }
               }
               return handled;
            }
            case 2: {
               int imeAction = ((J0.m_2) arg).a;
               p0_2 state = (p0_2) receiver;
               // Action values 6, 5 and 7 are checked in that order. Value 6 calls d(1) and value
               // 5 calls d(2) on the focus object found from node, and value 7 calls a() on
               // node.a1(). Any other value does nothing, and Unit is returned in every case.
               boolean moveNext = J0.m_2.a(imeAction, 6);
               p0_2 node = state.I_3.a;
               if (moveNext) {
                  ((androidx.compose.ui.focus.b_2) (b0.g_2) u0.f_2.i(node, v0_2.g)).d(1);
               } else if (J0.m_2.a(imeAction, 5)) {
                  ((androidx.compose.ui.focus.b_2) (b0.g_2) u0.f_2.i(node, v0_2.g)).d(2);
               } else if (J0.m_2.a(imeAction, 7)) {
                  ((w0) node.a1()).a();
               }
               return Unit.INSTANCE;
            }
            case 3: {
               int direction = ((b0.b_2) arg).a;
               S0.o_2 node = (S0.o_2) receiver;
               View view = S0.k_2.c(node);
               b0.n_2 result;
               // If the view or any descendant already holds focus, the result is b0.n_2.b with no
               // further call. Otherwise b0.d_2.F, given the converted direction and the rectangle
               // from S0.k_2.b, chooses between b and c.
               if (!view.isFocused() && !view.hasFocus()) {
                  b0.g_2 focusOwner = ((v0.u_2) u0.f_2.u(node)).getFocusOwner();
                  View hostView = (View) u0.f_2.u(node);
                  result = b0.d_2.F(view, b0.d_2.K(direction), S0.k_2.b(focusOwner, hostView, view)) ? b0.n_2.b : b0.n_2.c;
               } else {
                  result = b0.n_2.b;
               }
               return result;
            }
            case 4: {
               int direction = ((b0.b_2) arg).a;
               S0.o_2 node = (S0.o_2) receiver;
               View view = S0.k_2.c(node);
               b0.n_2 result;
               // The search runs only when the view or a descendant holds focus; otherwise the
               // result is b0.n_2.b at once.
               if (!view.hasFocus()) {
                  result = b0.n_2.b;
               } else {
                  b0.g_2 focusOwner = ((v0.u_2) u0.f_2.u(node)).getFocusOwner();
                  View hostView = (View) u0.f_2.u(node);
                  // A view that is not a ViewGroup has no children to search, so focus goes
                  // straight to the host view. A refusal raises IllegalStateException.
                  if (!(view instanceof ViewGroup)) {
                     if (!hostView.requestFocus()) {
                        throw new IllegalStateException("host view did not take focus");
                     }
                     result = b0.n_2.b;
                  } else {
                     Rect rect = S0.k_2.b(focusOwner, hostView, view);
                     Integer androidDirection = b0.d_2.K(direction);
                     int intValue;
                     if (androidDirection != null) {
                        intValue = androidDirection;
                     } else {
                        // When the direction does not convert, the search falls back to 130.
                        intValue = 130;
                     }
                     FocusFinder finder = FocusFinder.getInstance();
                     View focused = node.q;
                     View next;
                     // The search starts from node.q when it is set, otherwise from the rectangle,
                     // and runs inside hostView. hostView must therefore be a ViewGroup, or the
                     // cast throws ClassCastException.
                     if (focused != null) {
                        next = finder.findNextFocus((ViewGroup) hostView, focused, intValue);
                     } else {
                        next = finder.findNextFocusFromRect((ViewGroup) hostView, rect, intValue);
                     }
                     // A candidate is used only if S0.k_2.a(view, next) holds. It then takes focus
                     // with the same direction and rectangle, and the result is c. Otherwise focus
                     // goes to the host view as in the non-ViewGroup case.
                     if (next != null && S0.k_2.a(view, next)) {
                        next.requestFocus(intValue, rect);
                        result = b0.n_2.c;
                     } else {
                        if (!hostView.requestFocus()) {
                           throw new IllegalStateException("host view did not take focus");
                        }
                        result = b0.n_2.b;
                     }
                  }
               }
               return result;
            }
            case 5: {
               Throwable error = (Throwable) arg;
               ((d0_2) receiver).k(error);
               return Unit.INSTANCE;
            }
            case 6: {
               W1.a_2 listener = (W1.a_2) arg;
               MutableVector listeners = ((v0.u_2) receiver).t0;
               // The contains check keeps each listener in the vector at most once, so registering
               // an equal listener again has no effect.
               if (!listeners.contains(listener)) {
                  listeners.add(listener);
               }
               return Unit.INSTANCE;
            }
            default: {
               int direction = ((b0.b_2) arg).a;
               v0.u_2 composeView = (v0.u_2) receiver;
               boolean moved = false;
               // Directions 7 and 8 skip the search and return false. Every other direction must
               // convert through b0.d_2.K, or an IllegalStateException is thrown.
               if (!b0.b_2.a(direction, 7) && !b0.b_2.a(direction, 8)) {
                  Integer androidDirection = b0.d_2.K(direction);
                  if (androidDirection == null) {
                     throw new IllegalStateException("Invalid focus direction");
                  }
                  int intValue = androidDirection.intValue();
                  c0.d_2 bounds = composeView.x();
                  Rect rect = null;
                  if (bounds != null) {
                     rect = d0.S_2.D(bounds);
                  }
                  FocusFinder finder = FocusFinder.getInstance();
                  View next;
                  // Without bounds from composeView.x(), the search starts from the descendant
                  // returned by findFocus. With bounds, it starts from their converted Rect.
                  if (rect == null) {
                     next = finder.findNextFocus(composeView, composeView.findFocus(), intValue);
                  } else {
                     next = finder.findNextFocusFromRect(composeView, rect, intValue);
                  }
                  if (next != null) {
                     // moved stays false when FocusFinder finds no candidate; otherwise b0.d_2.F
                     // decides it.
                     moved = b0.d_2.F(next, intValue, rect);
                  }
               }
               return moved;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the same throwable object is thrown as is and the
      // method never returns normally. The RuntimeException return type only lets callers write
      // throw sneakyThrow(...).
      throw (T) thrown;
   }
}
