package zygame.utils;

/** Stand-in for the host game framework (zygame), not its code: prints each line. */
public class ZLog {

    public static void log(String msg) {
        System.out.println("[ZLog] " + msg);
    }

    public static void error(String msg) {
        System.out.println("[ZLog error] " + msg);
    }
}
