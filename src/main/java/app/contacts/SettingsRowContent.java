/*
 * Content block that draws one full screen from Screens with the stored view model and action,
 * chosen by kind: 0 settings, 1 send, 2 preview, 3 compose, anything else sign-in. The composer
 * comes from invoke's first argument, and each branch passes fixed changed flags instead of
 * reading the second.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
    public final int kind;
    public final CalmevioViewModel viewModel;
    public final Function0 action;

    public SettingsRowContent(CalmevioViewModel viewModel, Function0 action, int i, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Settings and sign-in get updateChangedFlags(49) while send, preview and compose
                // get updateChangedFlags(1); keep each screen's value when moving it between
                // kinds.
                Screens.SettingsScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Screens.SendScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Screens.PreviewScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Screens.ComposeScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Screens.SignInScreen(this.viewModel, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
