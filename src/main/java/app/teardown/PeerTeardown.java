/*
 * Tears down one session: closes each sibling peer's channel except the origin's, cancels up to
 * two futures without interrupting them, and removes the session from the shared tracker. The
 * removal runs under the tracker's lock, and the tracker's pending action is dispatched only when
 * this removal leaves the set empty.
 */
package app.teardown;

import app.actions.PendingAction;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public final class PeerTeardown implements Runnable {
    public final Session owner;
    public final Collection siblings;
    public final Peer origin;
    public final Future primaryFuture;
    public final Future secondaryFuture;

    public PeerTeardown(Session owner, Collection siblings, Peer origin, Future primaryFuture, Future secondaryFuture) {
        this.owner = owner;
        this.siblings = siblings;
        this.origin = origin;
        this.primaryFuture = primaryFuture;
        this.secondaryFuture = secondaryFuture;
    }

    @Override
    public final void run() {
        // Close every peer except the one that triggered the teardown
        for (Peer sibling : (Collection<Peer>) siblings) {
            // The origin is skipped by reference, so a distinct but equal peer object would still
            // be closed.
            if (sibling != origin) {
                sibling.channel.close(Session.CLOSE_STATUS);
            }
        }
        Future primary = this.primaryFuture;
        if (primary != null) {
            // Passing false lets a task that is already running finish; only work that has not
            // started is prevented.
            primary.cancel(false);
        }
        Future secondary = this.secondaryFuture;
        if (secondary != null) {
            secondary.cancel(false);
        }
        Session owner = this.owner;
        SessionTracker tracker = owner.context.fragment.sessionTracker;
        PendingAction pending;
        synchronized (tracker.lock) {
            tracker.activeSessions.remove(owner);
            // Once the last session is gone, take the pending action and reset the set
            if (tracker.activeSessions.isEmpty()) {
                pending = tracker.pendingAction;
                tracker.activeSessions = new HashSet<>();
            } else {
                pending = null;
            }
        }
        // Dispatch happens after leaving the synchronized block, so the lock is not held during
        // it; a null pending action is not dispatched.
        if (pending != null) {
            tracker.fragment.dispatcher.dispatch(pending);
        }
    }
}
