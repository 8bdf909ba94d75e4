package app.nav.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The update dialog's "Later" button (kind 0): a text button that clears the pending update info. */
public final class DismissLambda implements Function2 {
    public final MutableState state;

    public DismissLambda(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState state = this.state;
            boolean stateChanged = composer.changed(state);
            Object onClick = composer.rememberedValue();
            if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                // Type 2 sets the info to null, which hides the dialog.
                onClick = new StateSetter(state, 2);
                composer.updateRememberedValue(onClick);
            }
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                    (Function3) MainScreen.laterLabel, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
