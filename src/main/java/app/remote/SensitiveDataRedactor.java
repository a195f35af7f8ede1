/*
 * Scrubs secrets from text in two passes. First, each caller-supplied secret, together with its
 * URL-encoded and Base64 forms, is replaced literally with [REDACTED]. Then six regular
 * expressions catch secret-looking JSON fields, bare PIN digits, Authorization headers, URL
 * parameters, key=value pairs and Chinese-labelled values. appendLatencyRow is a separate helper
 * that formats one aligned row of percentile figures.
 */
package app.remote;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import app.crypto.ActionCallback;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public abstract class SensitiveDataRedactor {
    public static final Regex jsonSecretPattern = new Regex(
            "(\"(?:accessCode|access_code|accessCodeProof|access_code_proof|relaySecret|relay_secret|customRelaySecret|builtinRelaySecret|sessionToken|session_token|authToken|auth_token|password|passwd|pwd|secret|privateKey|private_key|apiKey|api_key|passcode|token)\"\\s*:\\s*)\"[^\"]*\"", RegexOption.IGNORE_CASE);
    public static final Regex jsonPinPattern = new Regex("(\"(?:accessCode|access_code|pin|passcode)\"\\s*:\\s*)\\d+", RegexOption.IGNORE_CASE);
    public static final Regex keyValueSecretPattern = new Regex(
            "(\\b(?:accessCode|access_code|accessCodeProof|relaySecret|relay_secret|customRelaySecret|sessionToken|session_token|authToken|auth_token|password|passwd|pwd|secret|privateKey|private_key|apiKey|api_key|passcode|token|x-relay-secret)\\s*[=:]\\s*)([^\\s,&;\\]}\"']+)", RegexOption.IGNORE_CASE);
    public static final Regex authorizationPattern = new Regex("(Authorization\\s*:\\s*(?:Bearer|Basic|Token)\\s+)([^\\s,;\"']+)", RegexOption.IGNORE_CASE);
    public static final Regex chineseSecretPattern = new Regex("((?:访问码|配对码|中继密钥|自定义密钥|密码|密钥|令牌)\\s*[:：=]\\s*)([^\\s,，。;；\\]}\"']+)");
    public static final Regex urlSecretPattern = new Regex("([?&](?:secret|token|auth|code|key|password|accessCode)=)([^&\\s\"']+)", RegexOption.IGNORE_CASE);

    public static final void appendLatencyRow(StringBuilder sb, String label, double p50, double p90, double p99) {
        // The label is left-justified in 12 columns, and each number is right-aligned in 8 columns
        // with one decimal. Locale.US fixes the decimal point, so label "rtt" with 12.345 yields
        // "rtt" padded to 12, a space, then "    12.3".
        String row = String.format(Locale.US, "%-12s %8.1f %8.1f %8.1f", Arrays.copyOf(new Object[]{label, p50, p90, p99}, 4));
        sb.append(row);
        sb.append('\n');
    }

    public static String redact(String input, Collection secrets) {
        if (input.length() == 0) return input;

        // Redact each secret literally as well as in its URL-encoded and Base64 forms.
        AbstractCollection needles = new LinkedHashSet();
        for (String raw : (Collection<String>) secrets) {
            String secret = StringsKt.trim(raw).toString();
            // Trimmed secrets shorter than 4 characters are skipped. For example, "abc" is not
            // redacted by this pass, while " abcd " becomes "abcd" and is kept.
            if (secret.length() < 4) continue;
            needles.add(secret);
            try {
                String encoded = URLEncoder.encode(secret, "UTF-8");
                // A secret with nothing to escape encodes to itself and is not added a second
                // time; the set also drops exact duplicates across secrets.
                if (!encoded.equals(secret) && encoded.length() >= 4) needles.add(encoded);
            } catch (Throwable t) {
                // A failure in either encoding step is swallowed, and the secret's other forms are
                // still used.
                ResultKt.createFailure(t);
            }
            try {
                byte[] bytes = secret.getBytes(Charsets.UTF_8);
                String base64 = Base64.getEncoder().encodeToString(bytes);
                if (base64.length() >= 6) needles.add(base64);
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }

        // The order set by EntryOrderComparator decides which of two overlapping needles is
        // replaced first. Matching is case-sensitive.
        List sorted = CollectionsKt.sortedWith(needles, new EntryOrderComparator(1));
        for (String needle : (List<String>) sorted) {
            if (StringsKt.contains(input, needle, false)) {
                input = StringsKt.replace(input, needle, "[REDACTED]", false);
            }
        }

        // The regex passes run in this fixed order over the text left by the literal pass, and
        // each pass sees the previous pass's output.
        input = jsonSecretPattern.replace(input, (Function1) new ActionCallback(9));
        input = jsonPinPattern.replace(input, (Function1) new ActionCallback(10));
        input = authorizationPattern.replace(input, (Function1) new ActionCallback(11));
        input = urlSecretPattern.replace(input, (Function1) new ActionCallback(12));
        input = keyValueSecretPattern.replace(input, (Function1) new ActionCallback(13));
        input = chineseSecretPattern.replace(input, (Function1) new ActionCallback(14));
        return input;
    }
}
