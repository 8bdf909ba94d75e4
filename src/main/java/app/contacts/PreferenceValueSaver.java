/*
 * Settings callback that turns user input into a reminder value and passes it, with the
 * preferences, context and state, to Screens.saveReminder. Kind 0 reads a switch position; any
 * other kind reads a minute count and forwards it unchanged.
 */
package app.contacts;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceValueSaver implements Function1 {
    public final int kind;
    public final SharedPreferences preferences;
    public final Context context;
    public final MutableState state;

    public PreferenceValueSaver(SharedPreferences preferences, Context context, MutableState state, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    boolean on = ((Boolean) obj).booleanValue();
                    // On maps to 480 and off to -1, both passed in the same parameter the default
                    // branch fills with minutes.
                    Screens.saveReminder(this.preferences, this.context, this.state, on ? 480 : -1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // No range check here; any Integer that arrives, negatives included, goes
                    // straight to saveReminder.
                    int minutes = ((Integer) obj).intValue();
                    Screens.saveReminder(this.preferences, this.context, this.state, minutes);
                    return Unit.INSTANCE;
                }
        }
    }
}
