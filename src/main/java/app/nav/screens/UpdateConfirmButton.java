package app.nav.screens;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import updates.UpdateInfo;

/**
 * The update dialog's "Install" button: a text button whose click hides the dialog and launches
 * the install in the composition's scope ({@link ActionLambda} type 0).
 */
public final class UpdateConfirmButton implements Function2 {
    public final CoroutineScope scope;
    public final Context context;
    public final UpdateInfo info;
    public final MutableState state;

    public UpdateConfirmButton(CoroutineScope scope, Context context, UpdateInfo info, MutableState state) {
        this.scope = scope;
        this.context = context;
        this.info = info;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The click handler is rebuilt only when one of the values it captures changes.
            boolean invalid = composer.changedInstance(this.scope) | composer.changedInstance(this.context)
                    | composer.changed(this.info) | composer.changed(this.state);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new ActionLambda(this.scope, this.state, this.context, this.info, 0);
                composer.updateRememberedValue(onClick);
            }
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                    (Function3) MainScreen.installLabel, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
