/*
 * Renders either the groups destination (kind 0) or the settings destination (any other kind),
 * passing the shared view model to the matching screen. The settings branch remembers one
 * EmptyAction for the life of the composition, because that action captures nothing that could
 * change.
 */
package app.nav.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.contacts.Screens;
import app.contacts.CalmevioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class GroupsRoute implements Function4 {
    public final int kind;
    public final CalmevioViewModel viewModel;

    public GroupsRoute(CalmevioViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int kind = this.kind;
        AnimatedContentScope scope = (AnimatedContentScope) arg1;
        NavBackStackEntry entry = (NavBackStackEntry) arg2;
        Composer composer = (Composer) arg3;
        Integer changed = (Integer) arg4;
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        switch (kind) {
            case 0:
                Screens.GroupsScreen(viewModel, composer, 0);
                return Unit.INSTANCE;
            default:
                {
                    Object remembered = composer.rememberedValue();
                    // The action is created only while the slot is empty, so later recompositions
                    // reuse the same instance.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new EmptyAction();
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    Screens.SettingsScreen(viewModel, action, composer, 48);
                    return Unit.INSTANCE;
                }
        }
    }
}
