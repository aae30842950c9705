package zygame.listeners;

/** Stand-in for the host game framework (zygame), not its code: what the pay module reports to the game. */
public interface PayListener {

    void onPostPay(boolean isSuccess, int payId);

    void onPostError(int code, String msg);
}
