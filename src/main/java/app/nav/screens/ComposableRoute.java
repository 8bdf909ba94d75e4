/*
 * Renders the "home" destination. On each composition it builds or reuses three callbacks and
 * hands them, together with the view model, to the home screen. The callbacks go into the
 * composer's remembered slots in a fixed order: the draft-resetting compose action, the route
 * action, then the send handler. Each one is rebuilt only when an object it captures changes or
 * its slot is still empty. The order must stay the same on every composition, because
 * rememberedValue reads slots by position.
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

public final class ComposableRoute implements Function4 {
    public final CalmevioViewModel viewModel;
    public final NavHostController controller;
    public final Function1 callback;

    public ComposableRoute(NavHostController controller, Function1 callback, CalmevioViewModel viewModel) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        AnimatedContentScope scope = (AnimatedContentScope) arg1;
        NavBackStackEntry entry = (NavBackStackEntry) arg2;
        Composer composer = (Composer) arg3;
        Integer changed = (Integer) arg4;
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        CalmevioViewModel viewModel = this.viewModel;
        // changedInstance compares by identity, so only a different view model or controller
        // object invalidates the cached compose action.
        boolean viewModelChanged = composer.changedInstance(viewModel);
        NavHostController controller = this.controller;
        boolean invalid = viewModelChanged | composer.changedInstance(controller);
        Object onCompose = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (invalid || onCompose == empty) {
            onCompose = new ActionCallback(1, viewModel, controller);
            composer.updateRememberedValue(onCompose);
        }
        Function0 composeAction = (Function0) onCompose;
        Function1 callback = this.callback;
        // changed compares the callback by equality rather than identity.
        boolean callbackChanged = composer.changed(callback);
        Object onRoute = composer.rememberedValue();
        if (callbackChanged || onRoute == empty) {
            onRoute = new RouteAction(callback, 1);
            composer.updateRememberedValue(onRoute);
        }
        Function0 routeAction = (Function0) onRoute;
        // The checks are repeated for the third slot instead of reusing invalid, since each
        // changed call records its own comparison in the composition.
        boolean sendInvalid = composer.changedInstance(viewModel) | composer.changedInstance(controller);
        Object onSend = composer.rememberedValue();
        if (sendInvalid || onSend == empty) {
            onSend = new SendHandler(viewModel, controller, 1);
            composer.updateRememberedValue(onSend);
        }
        // onSend is a SendHandler of kind 1: given a record, it launches a job with a
        // PopBackStackAction that navigates to "preview".
        Screens.HomeScreen(viewModel, composeAction, routeAction, (Function1) onSend, composer, 0);
        return Unit.INSTANCE;
    }
}
