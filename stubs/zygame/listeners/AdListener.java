package zygame.listeners;

/** Stand-in for the host game framework (zygame), not its code: what an ad module reports to the game. */
public interface AdListener {

    void onDataResuest();

    void onShow();

    void onClick();

    void onClose();

    void onError(int code, String msg);
}
