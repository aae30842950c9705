package zygame.anti;

/** Stand-in for the host game framework (zygame), not its code: the anti-addiction check keeps the verdict it is given. */
public class AddictionUtils {

    /** The real-named age handed in, or null for a guest; no verdict yet: null and guest false. */
    public static Integer age;
    public static boolean guest;

    public static void authenticate(int realNameAge, String name, String idCard) {
        age = realNameAge;
        guest = false;
    }

    public static void authenticateGuest() {
        age = null;
        guest = true;
    }
}
