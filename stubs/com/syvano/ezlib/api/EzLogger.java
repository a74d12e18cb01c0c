// Replacement for EzLib's logger: one line a message, with its level.
package com.syvano.ezlib.api;

public final class EzLogger {
    public static void info(String message) {
        System.out.println("[INFO] " + message);
    }

    public static void warn(String message) {
        System.out.println("[WARN] " + message);
    }
}
