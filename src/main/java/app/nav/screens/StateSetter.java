/*
 * Writes one fixed value into the wrapped MutableState when invoked, chosen by type: true for 0
 * and 10; null for 1, 2, 4, 6 and 9; false for 5, 7, 8 and every other type; and for 3 a new
 * RecipientGroup with empty strings, false and an empty list. MainScreen uses type 0 to open
 * sign-in and type 2 to clear the pending update.
 */
package app.nav.screens;

import androidx.compose.runtime.MutableState;

import bible.RecipientGroup;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** {@code { stateVar.setValue(...) }} — shared by many handlers in this package. */
public final class StateSetter implements Function0 {
    public final int type;
    public final MutableState state;

    public StateSetter(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // A new group object is built on every call, so each invocation resets the state
                // to a distinct blank group.
                this.state.setValue(new RecipientGroup("", "", false, CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
