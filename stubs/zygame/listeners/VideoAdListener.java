package zygame.listeners;

/** Stand-in for the host game framework (zygame), not its code: what the video module reports to the game. */
public interface VideoAdListener {

    void onDataResuest();

    void onShow();

    void onReward();

    void onError(int code, String msg);
}
