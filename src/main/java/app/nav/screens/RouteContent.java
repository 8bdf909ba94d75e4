/*
 * Draws four navigation destinations chosen by kind: the compose, preview, send and history
 * screens, each given the shared view model and one callback. The first three remember a
 * PopBackStackAction on the controller, which is rebuilt only when the controller instance
 * changes. Compose moves on to "preview", preview moves on to "send", and send pops back to
 * "home". The history screen instead gets a SendHandler that launches a job for the chosen send
 * record, with a follow-up navigation to "preview".
 */
package app.nav.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.contacts.Screens;
import app.contacts.CalmevioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RouteContent implements Function4 {
    /**
     * 0 is compose, 1 is preview, 2 is send, and any other value is history.
     */
    public final int kind;
    public final CalmevioViewModel viewModel;
    public final NavHostController controller;

    public RouteContent(CalmevioViewModel viewModel, NavHostController controller, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // The scope and back stack entry are only null-checked; none of the screens receives them.
        int kind = this.kind;
        AnimatedContentScope scope = (AnimatedContentScope) arg1;
        NavBackStackEntry entry = (NavBackStackEntry) arg2;
        Composer composer = (Composer) arg3;
        Integer changed = (Integer) arg4;
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        switch (kind) {
            case 0:
                {
                    NavHostController controller = this.controller;
                    boolean controllerChanged = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    // The action captures only the controller, so only a new controller instance
                    // invalidates it.
                    if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PopBackStackAction(controller, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    Screens.ComposeScreen(this.viewModel, action, composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NavHostController controller = this.controller;
                    boolean controllerChanged = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
                        // PopBackStackAction kind 0 navigates to "send", so the preview screen's
                        // action continues the flow.
                        remembered = new PopBackStackAction(controller, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    Screens.PreviewScreen(this.viewModel, action, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    NavHostController controller = this.controller;
                    boolean controllerChanged = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
                        // PopBackStackAction kind 1 pops down to "home" and keeps it, so after
                        // sending, the intermediate screens are gone from the stack.
                        remembered = new PopBackStackAction(controller, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    Screens.SendScreen(this.viewModel, action, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CalmevioViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    NavHostController controller = this.controller;
                    // Both checks always run because | does not short-circuit, which keeps the
                    // recorded comparisons in a fixed order.
                    boolean invalid = viewModelChanged | composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SendHandler(viewModel, controller, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // SendHandler kind 0 differs from the home screen's kind 1 only in the
                    // PopBackStackAction kind it builds, and both of those navigate to "preview".
                    Screens.HistoryScreen(viewModel, (Function1) remembered, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
