package app.teardown;

import app.actions.PendingAction;
import java.util.HashSet;

/** The fragment's active sessions and the action to dispatch once none is left. */
public class SessionTracker {
    public final Object lock = new Object();
    public HashSet<Session> activeSessions = new HashSet<>();
    public PendingAction pendingAction;
    public final ChatFragment fragment;

    public SessionTracker(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
