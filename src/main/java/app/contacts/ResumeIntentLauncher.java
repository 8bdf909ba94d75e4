/*
 * Lifecycle observer that sends queued intents one at a time. On each ON_RESUME while the sending
 * flag is true, it starts the head of the queue and removes it. When the queue is empty, it clears
 * the flag and calls the function held in onEmpty. All other events, and resumes while the flag is
 * false, do nothing.
 */
package app.contacts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Starts queued intents one at a time, one per resume, while the sending flag is set.
 */
public final class ResumeIntentLauncher implements LifecycleEventObserver {
    public final SnapshotStateList pendingIntents;
    public final ComponentActivity activity;
    public final MutableState sendingState;
    /**
     * Holds a function rather than being one; it is read when the queue empties, so the latest
     * function stored there is the one called.
     */
    public final MutableState onEmpty;

    public ResumeIntentLauncher(MutableState sendingState, MutableState onEmpty, SnapshotStateList pendingIntents, ComponentActivity activity) {
        this.pendingIntents = pendingIntents;
        this.activity = activity;
        this.sendingState = sendingState;
        this.onEmpty = onEmpty;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && ((Boolean) this.sendingState.getValue()).booleanValue()) {
            if (this.pendingIntents.isEmpty()) {
                // The flag is cleared before the callback runs, so later resumes do nothing until
                // something sets it again.
                this.sendingState.setValue(Boolean.FALSE);
                ((Function0) this.onEmpty.getValue()).invoke();
                return;
            }
            // Works first-in, first-out. For example, with the queue [A, B]: one resume starts A,
            // the next starts B, and the third finds the queue empty and finishes.
            this.activity.startActivity((Intent) this.pendingIntents.remove(0));
        }
    }
}
