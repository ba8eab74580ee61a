/*
 * Hands messages on to java.util.logging, under a logger named after the source object's class.
 * The source's toString is never called, since some sources cannot print themselves yet.
 */
package logging;

import java.util.logging.Level;

public class Logger {

    public static void info(Object source, String text) {
        log(source, Level.INFO, text);
    }

    public static void warn(Object source, String text) {
        log(source, Level.WARNING, text);
    }

    public static void error(Object source, String text) {
        log(source, Level.SEVERE, text);
    }

    private static void log(Object source, Level level, String text) {
        java.util.logging.Logger.getLogger(source.getClass().getName()).log(level, text);
    }
}
