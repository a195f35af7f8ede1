/*
 * Fetches a small text document over HTTPS and returns its body, or null. fetch is static and
 * keeps no state between calls: each call opens its own connection and disconnects it. Every
 * failure path ends in null rather than an exception, whether the URL is not https, the status is
 * not 200, the body is oversized or an exception is thrown.
 */
package app.hosts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SharedHolder {
   public static final SharedHolder INSTANCE = new SharedHolder();

   /** HTTPS GET of the relay manifest: 5 s timeouts, no redirects, status 200 only, at most 64 KiB. */
   public static String fetch(String rawUrl) {
      try {
         String url = StringsKt.trim((CharSequence) rawUrl).toString();
         if (StringsKt.startsWith(url, "https://", true)) {
            URLConnection connection = new URL(url).openConnection();
            HttpsURLConnection https;
            if (connection instanceof HttpsURLConnection) {
               https = (HttpsURLConnection) connection;
            } else {
               https = null;
            }
            if (https != null) {
               try {
                  SSLContext context = SSLContext.getInstance("TLS");
                  // Null arguments select the default key managers, trust managers and random
                  // source. The wrapped factory is installed before the request goes out.
                  context.init(null, null, null);
                  SSLSocketFactory socketFactory = context.getSocketFactory();
                  https.setSSLSocketFactory(new PinnedSocketFactory(socketFactory));
                  https.setRequestMethod("GET");
                  https.setConnectTimeout(5000);
                  https.setReadTimeout(5000);
                  https.setInstanceFollowRedirects(false);
                  https.setUseCaches(false);
                  https.setRequestProperty("Accept", "application/json");
                  https.setRequestProperty("Cache-Control", "no-cache");
                  // The request is sent here. Since redirects are not followed, a 3xx status also
                  // returns null.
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
                        // For example, a 70,000-byte body read in full 4096-byte chunks: after 16
                        // chunks total is exactly 65,536 and is kept, the 17th chunk makes it
                        // 69,632, and the loop breaks with body still null.
                        int read = input.read(chunk);
                        if (read < 0) {
                           // Bytes are decoded as UTF-8, and only once the stream has ended.
                           body = new String(buffer.toByteArray(), Charsets.UTF_8);
                           break;
                        }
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
                     CloseableKt.closeFinally(input, readError);
                  }
               } catch (Exception ignored) {
                  // a failed fetch yields no result
               } finally {
                  // Disconnects on every path after the connection is created, including the
                  // non-200 return.
                  https.disconnect();
               }
            }
         }
         return null;
      } catch (Exception e) {
         // The outer catch covers failures from trimming, URL parsing and openConnection, which
         // happen before the inner try.
         return null;
      }
   }
}
