/*
 * Toggle callback that writes the new boolean to a Compose state and persists it in
 * SharedPreferences under a key picked by kind: 0 brushedEdge, 1 caption, 2 includePrayer, any
 * other value passageLink. Each branch sets the state first, then queues the write.
 */
package app.contacts;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanPreferenceSaver implements Function1 {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState state;

    public BooleanPreferenceSaver(SharedPreferences preferences, MutableState state, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a non-null Boolean; anything else throws before state or
        // preferences change.
        boolean checked = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.valueOf(checked));
                // apply() queues the write and returns at once, so the state is already updated
                // while the disk write may still be pending.
                this.preferences.edit().putBoolean("brushedEdge", checked).apply();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.valueOf(checked));
                this.preferences.edit().putBoolean("caption", checked).apply();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.valueOf(checked));
                this.preferences.edit().putBoolean("includePrayer", checked).apply();
                return Unit.INSTANCE;
            // Covers kind 3 and every other value not matched above.
            default:
                this.state.setValue(Boolean.valueOf(checked));
                this.preferences.edit().putBoolean("passageLink", checked).apply();
                return Unit.INSTANCE;
        }
    }
}
