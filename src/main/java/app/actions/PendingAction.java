package app.actions;

/** An action held back until the last active session has ended, then dispatched. */
public interface PendingAction {
}
