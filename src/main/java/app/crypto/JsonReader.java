/*
 * Parses JSON text held in one String by recursive descent, with a single mutable position shared
 * by every method, so each read starts where the previous one stopped. readValue looks at the
 * first non-whitespace character and builds a LinkedHashMap for an object, an ArrayList for an
 * array, or a String, Boolean, Long, Double or null; it recurses for nested values and calls
 * readString for keys and strings. readValueChecked and readQuotedString form a second path that
 * also accepts exponents, gives descriptive errors and consumes whitespace after each value.
 * readDocument wraps readValue and rejects input that is not consumed to its end.
 */
package app.crypto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A minimal, hand-rolled JSON parser.
 */
public final class JsonReader {
    /**
     * Selects a case in skipWhitespace; both of its branches skip the same space, tab, carriage
     * return and newline characters, so the value does not change what is skipped.
     */
    public final int kind; 

    public final String input;
    /**
     * Index of the next unread character; it starts at 0 and every read method advances it, and
     * because it is public a caller can set it to parse from an offset.
     */
    public int position;

    public JsonReader(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    /**
     * Consumes the literal s at the current position, or throws IllegalArgumentException without
     * moving; only a prefix is checked, so for "trueX" skip("true") succeeds and leaves position
     * on X.
     */
    public void skip(String s) {
        if (!input.startsWith(s, position)) throw new IllegalArgumentException("Failed requirement.");
        position += s.length();
    }

    /**
     * Performs the same check as skip, but the exception message names the expected literal;
     * readValueChecked uses it.
     */
    public void expect(String s) {
        String src = input;
        int pos = this.position;
        if (!src.startsWith(s, pos)) throw new IllegalArgumentException(("Expected " + s));
        this.position += s.length();
    }

    /**
     * Reads one value after any leading whitespace and leaves position just past it, without
     * skipping the whitespace that follows. Nesting is handled by recursion, so very deeply nested
     * input can exhaust the stack.
     */
    public Serializable readValue() {
        skipWhitespace();
        if (position >= input.length()) throw new IllegalStateException("EOF");
        char c = input.charAt(position);
        if (c == '{') {
            position++;
            skipWhitespace();
            LinkedHashMap<String, Object> m = new LinkedHashMap<>();
            if (position < input.length() && input.charAt(position) == '}') {
                position++;
                return m;
            }
            while (true) {
                skipWhitespace();
                String key = readString();
                skipWhitespace();
                // At end of input colon gets the char 0, which fails the check below like any
                // other non-colon character.
                char colon = position < input.length() ? input.charAt(position++) : 0;
                if (colon != ':') throw new IllegalArgumentException("Failed requirement.");
                Serializable value = readValue();
                // A repeated key replaces the earlier value but keeps that key's first position in
                // iteration order.
                m.put(key, value);
                skipWhitespace();
                if (position >= input.length()) throw new IllegalArgumentException("Failed requirement.");
                char sep = input.charAt(position++);
                // After a comma the loop reads another key, so a trailing comma as in {"a":1,}
                // reaches readString at '}' and throws.
                if (sep == ',') continue;
                if (sep == '}') return m;
                throw new IllegalStateException("Expected , or }");
            }
        }
        if (c == '[') {
            position++;
            skipWhitespace();
            ArrayList<Object> list = new ArrayList<>();
            if (position < input.length() && input.charAt(position) == ']') {
                position++;
                return list;
            }
            while (true) {
                // After a comma another value is required, so [1,] reaches the Bad token branch at
                // ']'.
                Serializable item = readValue();
                list.add(item);
                skipWhitespace();
                if (position >= input.length()) throw new IllegalArgumentException("Failed requirement.");
                char sep = input.charAt(position++);
                if (sep == ',') continue;
                if (sep == ']') return list;
                throw new IllegalStateException("Expected , or ]");
            }
        }
        if (c == '"') return readString();
        if (c == 't') {
            skip("true");
            return Boolean.TRUE;
        }
        if (c == 'f') {
            skip("false");
            return Boolean.FALSE;
        }
        if (c == 'n') {
            skip("null");
            return null;
        }
        // ':' is the character right after '9', so this range test matches one decimal digit.
        if (c == '-' || ('0' <= c && c < ':')) {
            int start = position;
            // Accepts an optional minus, digits and an optional fraction, and keeps leading zeros,
            // so 007 yields 7. An exponent is not consumed: for -12.5e3 this returns -12.5 and
            // leaves position on e.
            if (position < input.length() && input.charAt(position) == '-') position++;
            while (position < input.length()) {
                char d = input.charAt(position);
                if (!('0' <= d && d < ':')) break;
                position++;
            }
            boolean isFloat = false;
            if (position < input.length() && input.charAt(position) == '.') {
                isFloat = true;
                position++;
                while (position < input.length()) {
                    char d = input.charAt(position);
                    if (!('0' <= d && d < ':')) break;
                    position++;
                }
            }
            String num = input.substring(start, position);
            // Text without a fraction becomes a Long. A lone '-' or a value beyond the long range
            // makes Long.parseLong throw NumberFormatException, a subclass of
            // IllegalArgumentException.
            return isFloat ? (Serializable) Double.valueOf(Double.parseDouble(num)) : Long.valueOf(Long.parseLong(num));
        }
        throw new IllegalStateException("Bad token");
    }

    /**
     * Decodes the same escapes as readString but with descriptive messages; the caller must have
     * checked that position is on the opening quote, since that character is skipped without being
     * read.
     */
    public String readQuotedString() {
        // Assumes position is at '"'
        position++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (position >= input.length()) throw new IllegalArgumentException("Unterminated string");
            char c = input.charAt(position++);
            if (c == '"') return sb.toString();
            if (c == '\\') {
                if (position >= input.length()) throw new IllegalArgumentException("Truncated escape");
                char esc = input.charAt(position++);
                switch (esc) {
                    case '"': sb.append('"'); break;
                    case '\\': sb.append('\\'); break;
                    case '/': sb.append('/'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u': {
                        if (position + 4 > input.length()) throw new IllegalArgumentException("Truncated unicode escape");
                        String hex = input.substring(position, position + 4);
                        sb.append((char) Integer.parseInt(hex, 16));
                        position += 4;
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("Unknown escape: \\" + esc);
                }
            } else {
                sb.append(c);
            }
        }
    }

    /**
     * Consumes the opening quote itself and throws if it is absent, then decodes escapes until the
     * closing quote; position ends just past that quote.
     */
    public String readString() {
        if (!(position < input.length() && input.charAt(position++) == '"')) throw new IllegalArgumentException("Failed requirement.");
        StringBuilder sb = new StringBuilder();
        while (position < input.length()) {
            char c = input.charAt(position++);
            if (c == '"') return sb.toString();
            if (c != '\\') {
                sb.append(c);
            } else {
                if (position >= input.length()) throw new IllegalArgumentException("Failed requirement.");
                char esc = input.charAt(position++);
                // These three escapes map to themselves, so \/ yields /.
                if (esc == '"' || esc == '/' || esc == '\\') {
                    sb.append(esc);
                } else if (esc == 'b') {
                    sb.append('\b');
                } else if (esc == 'f') {
                    sb.append('\f');
                } else if (esc == 'n') {
                    sb.append('\n');
                } else if (esc == 'r') {
                    sb.append('\r');
                } else if (esc == 't') {
                    sb.append('\t');
                } else if (esc == 'u') {
                    if (position + 4 > input.length()) throw new IllegalArgumentException("Failed requirement.");
                    String hex = input.substring(position, position + 4);
                    sb.append((char) Integer.parseInt(hex, 16));
                    position += 4;
                } else {
                    throw new IllegalStateException("Bad escape");
                }
            }
        }
        // Reached when the input ends before a closing quote.
        throw new IllegalStateException("Unterminated string");
    }

    // Variant with descriptive errors that also accepts exponents in numbers.
    public Serializable readValueChecked() {
        // Unlike readValue, this also skips the whitespace after the value, so on return position
        // is at the next separator or at the end.
        skipWhitespace();
        if (position >= input.length()) throw new IllegalArgumentException("Unexpected EOF");
        char c = input.charAt(position);
        
        Serializable result;
        if (c == '"') {
            result = readQuotedString();
        } else if (c == '[') {
            position++;
            skipWhitespace();
            ArrayList<Object> list = new ArrayList<>();
            if (position < input.length() && input.charAt(position) == ']') {
                position++;
                result = list;
            } else {
                while (true) {
                    list.add(readValueChecked());
                    skipWhitespace();
                    if (position >= input.length()) throw new IllegalArgumentException("Unterminated array");
                    // The separator is examined before it is consumed so that the error message
                    // can show it.
                    char sep = input.charAt(position);
                    if (sep == ',') {
                        position++;
                    } else if (sep == ']') {
                        position++;
                        result = list;
                        break;
                    } else {
                        throw new IllegalArgumentException("Unexpected char in array: " + input.charAt(position));
                    }
                }
            }
        } else if (c == '{') {
            position++;
            skipWhitespace();
            LinkedHashMap<String, Object> m = new LinkedHashMap<>();
            if (position < input.length() && input.charAt(position) == '}') {
                position++;
                result = m;
            } else {
                while (true) {
                    skipWhitespace();
                    // Keys are checked for the opening quote here because readQuotedString skips
                    // its first character without looking at it.
                    if (position >= input.length() || input.charAt(position) != '"') throw new IllegalArgumentException("Expected string key");
                    String key = readQuotedString();
                    skipWhitespace();
                    if (position >= input.length() || input.charAt(position) != ':') throw new IllegalArgumentException("Expected ':'");
                    position++;
                    Serializable value = readValueChecked();
                    m.put(key, value);
                    skipWhitespace();
                    if (position >= input.length()) throw new IllegalArgumentException("Unterminated object");
                    char sep = input.charAt(position);
                    if (sep == ',') {
                        position++;
                    } else if (sep == '}') {
                        position++;
                        result = m;
                        break;
                    } else {
                        throw new IllegalArgumentException("Unexpected char in object: " + input.charAt(position));
                    }
                }
            }
        } else if (c == 't') {
            expect("true");
            result = Boolean.TRUE;
        } else if (c == 'f') {
            expect("false");
            result = Boolean.FALSE;
        } else if (c == 'n') {
            expect("null");
            result = null;
        } else {
            // Number
            int start = position;
            // Every character not matched above arrives here, so input that is not numeric fails
            // in the parse call below with NumberFormatException.
            if (position < input.length() && input.charAt(position) == '-') position++;
            while (position < input.length()) {
                char ch = input.charAt(position);
                if (!('0' <= ch && ch < ':')) break;
                position++;
            }
            boolean isFloat = false;
            if (position < input.length() && input.charAt(position) == '.') {
                isFloat = true;
                position++;
                while (position < input.length()) {
                    char ch = input.charAt(position);
                    if (!('0' <= ch && ch < ':')) break;
                    position++;
                }
            }
            // An e or E with an optional sign forces a Double: -12.5e3 gives -12500.0, and 2E2
            // gives 200.0 although it has no fraction.
            if (position < input.length() && (input.charAt(position) == 'e' || input.charAt(position) == 'E')) {
                isFloat = true;
                position++;
                if (position < input.length() && (input.charAt(position) == '+' || input.charAt(position) == '-')) {
                    position++;
                }
                while (position < input.length()) {
                    char ch = input.charAt(position);
                    if (!('0' <= ch && ch < ':')) break;
                    position++;
                }
            }
            String num = input.substring(start, position);
            result = isFloat ? (Serializable) Double.valueOf(Double.parseDouble(num)) : Long.valueOf(Long.parseLong(num));
        }
        skipWhitespace();
        return result;
    }

    /**
     * Parses the whole input as exactly one value: "  [1, 2] " yields a list of Long 1 and 2,
     * while "1 2" throws Trailing content after reading 1. It uses readValue, so an exponent is
     * reported as trailing content.
     */
    public Serializable readDocument() {
        skipWhitespace();
        if (position >= input.length()) throw new IllegalStateException("EOF");
        Serializable v = readValue();
        skipWhitespace();
        if (position != input.length()) throw new IllegalStateException("Trailing content");
        return v;
    }

    /**
     * Advances past spaces, tabs, carriage returns and newlines only; other Unicode whitespace
     * stops it.
     */
    public final void skipWhitespace() {
        switch (this.kind) {
            case 0:
                while (position < input.length() && " \t\r\n".indexOf(input.charAt(position)) >= 0) position++;
                return;
            default:
                while (position < input.length() && " \t\r\n".indexOf(input.charAt(position)) >= 0) position++;
                return;
        }
    }
}
