package app.teardown;

import app.actions.PendingAction;

/** The screen that owns the sessions: it is told of changes and dispatches pending actions. */
public class ChatFragment {
    public interface Listener {
        void onChanged(Object owner, boolean flag);
    }

    public interface Dispatcher {
        void dispatch(PendingAction action);
    }

    public final Listener listener;
    public final Object owner;
    public final Dispatcher dispatcher;
    public final SessionTracker sessionTracker;

    public ChatFragment(Listener listener, Object owner, Dispatcher dispatcher) {
        this.listener = listener;
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.sessionTracker = new SessionTracker(this);
    }
}
