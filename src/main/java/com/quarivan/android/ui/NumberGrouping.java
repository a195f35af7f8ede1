/*
 * Pulls the digits out of free-form input and formats them. digitsOnly is the base step for the
 * formatting and validation methods: it drops every non-digit character and keeps only the last
 * nine digits. The results either join three groups of three with " · " or insert a space every
 * three digits.
 */
package com.quarivan.android.ui;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import helpers.StringFormatter;
import kotlin.text.StringsKt;

public abstract class NumberGrouping {
    public static final Pair[] offsetPairs = new Pair[]{new Pair(0, -1), new Pair(-1, 0), new Pair(-1, 1), new Pair(0, 1), new Pair(1, 0), new Pair(1, -1)};

    // Keeps only the digits of the input, at most the last nine of them.
    public static final String digitsOnly(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char charAt = raw.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String digits = sb.toString();
        Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
        // For example, "ab12-3456-7890" gives the digits "1234567890", and takeLast keeps
        // "234567890".
        return StringsKt.takeLast(digits, 9);
    }

    public static final String formatGroupedDots(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String digitsOnly = digitsOnly(raw);
        // Any digit count other than nine, including zero, returns the raw input with its outer
        // whitespace trimmed rather than the digits.
        if (digitsOnly.length() != 9) {
            return StringsKt.trim(raw).toString();
        }
        String first = digitsOnly.substring(0,3);
        Intrinsics.checkNotNullExpressionValue(first, "substring(...)");
        String middle = digitsOnly.substring(3, 6);
        Intrinsics.checkNotNullExpressionValue(middle, "substring(...)");
        String last = digitsOnly.substring(6,9);
        Intrinsics.checkNotNullExpressionValue(last, "substring(...)");
        // For example, "123456789" becomes "123 · 456 · 789".
        return StringFormatter.concat(new StringBuilder().append(first).append(" · ").append(middle), " · ", last);
    }

    public static final String formatWithSpaces(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String digitsOnly = digitsOnly(raw);
        // Input with no digits yields the empty string.
        if (digitsOnly.length() == 0) {
            return "";
        }
        // The capacity is the digit count plus two, which fits the two spaces inserted for nine
        // digits.
        StringBuilder sb = new StringBuilder(digitsOnly.length() + 2);
        int length = digitsOnly.length();
        for (int i = 0; i < length; i++) {
            // A space goes before indices 3 and 6, so "12345" becomes "123 45".
            if (i > 0 && i % 3 == 0) {
                sb.append(' ');
            }
            sb.append(digitsOnly.charAt(i));
        }
        String grouped = sb.toString();
        Intrinsics.checkNotNullExpressionValue(grouped, "toString(...)");
        return grouped;
    }

    public static final boolean isNineDigits(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        // True only when at least nine digits are present, because digitsOnly never returns more
        // than nine.
        return digitsOnly(raw).length() == 9;
    }
}
