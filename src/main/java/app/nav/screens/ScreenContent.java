/*
 * Provides three composable content lambdas chosen by kind. Kind 0 draws the bottom navigation bar
 * for a controller and an item list, kind 1 draws a text button that acts on one send record, and
 * kind 2 draws the group editor. subject, payload and callback are stored untyped and cast per
 * kind. Kinds 0 and 1 apply the composer's skip test; kind 2 has no skip test of its own and calls
 * the editor every time it is invoked.
 */
package app.nav.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import app.contacts.ComposableLambdas;
import app.contacts.Screens;
import app.contacts.CalmevioViewModel;
import app.contacts.StateUpdateAction;

import bible.RecipientGroup;
import bible.SendRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import text.ComposeAdapters;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * The NavHostController for kind 0, the view model for kind 1, the RecipientGroup for kind 2.
     */
    public final Object subject;
    /**
     * The NavItem list for kind 0, the SendRecord for kind 1, a Function0 for kind 2.
     */
    public final Object payload;
    /**
     * The navigate function for kind 0, a MutableState for kind 1, a Function1 for kind 2.
     */
    public final Object callback;

    /**
     * This constructor ignores its last argument and always yields kind 2.
     */
    public ScreenContent(RecipientGroup subject, Function0 payload, Function1 callback, int i) {
        kind = 2;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    public ScreenContent(Object subject, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Because the back stack entry is collected as State, the bar recomposes
                        // on each navigation, and NavBarSlot reads it for every item to mark the
                        // selected one.
                        State backStackEntry = NavHostControllerKt.currentBackStackEntryAsState((NavHostController) this.subject, composer, 0);
                        ComposeAdapters.NavigationBar(null, 0L, 0L, 0.0F, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-1721050315, true, new NavBarSlot((List) this.payload, (Function1) callback, backStackEntry), composer, 54), composer, 196608, 31);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CalmevioViewModel viewModel = (CalmevioViewModel) this.subject;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        SendRecord record = (SendRecord) this.payload;
                        // The click action is rebuilt when the view model or record instance
                        // changes; the MutableState in callback is captured as it is.
                        boolean invalid = viewModelChanged | composer.changedInstance(record);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new StateUpdateAction(viewModel, record, (MutableState) callback, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda25, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // The incoming changed value is only null-checked; the editor gets flags
                    // computed from a fixed value instead.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(57);
                    Screens.GroupEditor((RecipientGroup) this.subject, (Function0) this.payload, (Function1) callback, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
