/*
 * Builds 16-character random strings from a fixed 62-character alphabet.
 */
package com.utils;

public final class RandomString {
    public static final RandomString INSTANCE = new RandomString();
    private static final String str = "ZxAK1tu0vmwUy7jNO3klYnVWoXpBh8izd9PQ6CfgR2asrEqFGLcM4HeID5JSTb";

    private RandomString() {
    }

    public static String generate() {
        String random = "";

        for (int index = 0; index < 16; index++) {
            // Math.random() is below 1, so the index runs from 0 to 61 and always stays inside
            // str.
            random = random + str.charAt(((int) (Math.random() * 62)));
        }
        return random;
    }
}
