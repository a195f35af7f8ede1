/*
 * Holds key translation for the remote side: a fixed table from Android key codes to remote key
 * codes, and a function that maps Android meta-state bits one by one into the remote modifier
 * mask. Both are static and keep no other state, and the abstract class has no instances of its
 * own.
 */
package com.quarivan.android.ui;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.Map;

public abstract class ModifierFlags {
    // Android key code -> remote key code
    public static final Map<Integer, Integer> lookupTable;

    static {
        // As an example, Android key 29 maps to remote code 0. A key missing from the map has no
        // remote code.
        lookupTable = MapsKt.mapOf(
                new Pair<>(29, 0), new Pair<>(47, 1), new Pair<>(32, 2), new Pair<>(34, 3), new Pair<>(36, 4),
                new Pair<>(35, 5), new Pair<>(54, 6), new Pair<>(52, 7), new Pair<>(31, 8), new Pair<>(50, 9),
                new Pair<>(30, 11), new Pair<>(45, 12), new Pair<>(51, 13), new Pair<>(33, 14), new Pair<>(46, 15),
                new Pair<>(53, 16), new Pair<>(48, 17), new Pair<>(8, 18), new Pair<>(9, 19), new Pair<>(10, 20),
                new Pair<>(11, 21), new Pair<>(13, 22), new Pair<>(12, 23), new Pair<>(70, 24), new Pair<>(16, 25),
                new Pair<>(14, 26), new Pair<>(69, 27), new Pair<>(15, 28), new Pair<>(7, 29), new Pair<>(72, 30),
                new Pair<>(43, 31), new Pair<>(49, 32), new Pair<>(71, 33), new Pair<>(37, 34), new Pair<>(44, 35),
                new Pair<>(66, 36), new Pair<>(40, 37), new Pair<>(38, 38), new Pair<>(75, 39), new Pair<>(39, 40),
                new Pair<>(74, 41), new Pair<>(73, 42), new Pair<>(55, 43), new Pair<>(76, 44), new Pair<>(42, 45),
                new Pair<>(41, 46), new Pair<>(56, 47), new Pair<>(61, 48), new Pair<>(62, 49), new Pair<>(68, 50),
                new Pair<>(67, 51), new Pair<>(111, 53), new Pair<>(118, 54), new Pair<>(117, 55), new Pair<>(59, 56),
                new Pair<>(115, 57), new Pair<>(57, 58), new Pair<>(113, 59), new Pair<>(60, 60), new Pair<>(58, 61),
                new Pair<>(114, 62), new Pair<>(112, 117), new Pair<>(21, 123), new Pair<>(22, 124), new Pair<>(20, 125),
                new Pair<>(19, 126), new Pair<>(122, 115), new Pair<>(123, 119), new Pair<>(92, 116), new Pair<>(93, 121),
                new Pair<>(131, 122), new Pair<>(132, 120), new Pair<>(133, 99), new Pair<>(134, 118), new Pair<>(135, 96),
                new Pair<>(136, 97), new Pair<>(137, 98), new Pair<>(138, 100), new Pair<>(139, 101), new Pair<>(140, 109),
                new Pair<>(141, 103), new Pair<>(142, 111), new Pair<>(144, 82), new Pair<>(145, 83), new Pair<>(146, 84),
                new Pair<>(147, 85), new Pair<>(148, 86), new Pair<>(149, 87), new Pair<>(150, 88), new Pair<>(151, 89),
                new Pair<>(152, 91), new Pair<>(153, 92), new Pair<>(158, 65), new Pair<>(155, 67), new Pair<>(157, 69),
                new Pair<>(154, 75), new Pair<>(160, 76), new Pair<>(156, 78), new Pair<>(161, 81), new Pair<>(143, 71));
    }

    // Translates Android meta state flags into the remote modifier mask.
    public static long convertFlags(int inputFlags) {
        // Each input bit tested below sets one output bit on its own, and input bits not tested
        // are dropped. For example, input 65 (bits 1 and 64) gives 131072 | 2 = 131074, and input
        // 0 gives 0.
        long mapped = 0L;
        // Input 1048576 sets output 65536 here, while input 65536 further down sets output
        // 1048576, so these two bits swap places.
        if ((inputFlags & 1048576) != 0) {
            mapped |= 65536;
        }
        if ((inputFlags & 1) != 0) {
            mapped |= 131072;
        }
        if ((inputFlags & 64) != 0) {
            mapped |= 2;
        }
        if ((inputFlags & 128) != 0) {
            mapped |= 4;
        }
        if ((inputFlags & 4096) != 0) {
            mapped |= 262144;
        }
        if ((inputFlags & 8192) != 0) {
            mapped |= 1;
        }
        if ((inputFlags & 16384) != 0) {
            mapped |= 8192;
        }
        if ((inputFlags & 2) != 0) {
            mapped |= 524288;
        }
        if ((inputFlags & 16) != 0) {
            mapped |= 32;
        }
        if ((inputFlags & 32) != 0) {
            mapped |= 64;
        }
        if ((inputFlags & 65536) != 0) {
            mapped |= 1048576;
        }
        if ((inputFlags & 131072) != 0) {
            mapped |= 8;
        }
        // Returning early here gives the same value as setting the bit and falling through, since
        // this is the last check.
        if ((inputFlags & 262144) != 0) {
            return mapped | 16;
        }
        // Every output bit fits in an int, but the result is returned as a long.
        return mapped;
    }
}
