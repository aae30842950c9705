package zygame.listeners;

/** Stand-in for the host game framework (zygame), not its code: the listener a start-up module is handed. */
public interface CommonCallListener {
}
