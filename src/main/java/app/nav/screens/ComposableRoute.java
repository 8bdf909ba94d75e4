package app.nav.screens;

import K.S_2;

import app.contacts.Screens;
import app.contacts.CalmevioViewModel;

/**
 * Content for the "home" route: wires the home screen to its compose, route and send callbacks.
 */
public final class ComposableRoute implements Z3.g {
    public final CalmevioViewModel viewModel;
    public final B1.C_2 controller;
    public final Z3.c_2 callback;

    public ComposableRoute(B1.C_2 controller, Z3.c_2 callback, CalmevioViewModel viewModel) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object b(Object arg1, Object arg2, Object arg3, Object arg4) {
        m.h_2 scope = (m.h_2) arg1;
        B1.h_2 entry = (B1.h_2) arg2;
        K.o_2 composer = (K.o_2) arg3;
        Integer changed = (Integer) arg4;
        a4.k_2.f(scope, "$this$composable");
        a4.k_2.f(entry, "it");
        CalmevioViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.i(viewModel);
        B1.C_2 controller = this.controller;
        // Each callback is remembered separately, so a change in one input rebuilds only the
        // callbacks that depend on it.
        boolean invalid = viewModelChanged | composer.i(controller);
        Object onCompose = composer.H();
        S_2 empty = K.k_2.a;
        if (invalid || onCompose == empty) {
            // Kind 1 clears the draft then navigates to "compose".
            onCompose = new ActionCallback(1, viewModel, controller);
            composer.d0(onCompose);
        }
        Z3.a composeAction = (Z3.a) onCompose;
        Z3.c_2 callback = this.callback;
        boolean callbackChanged = composer.g(callback);
        Object onRoute = composer.H();
        if (callbackChanged || onRoute == empty) {
            onRoute = new RouteAction(callback, 1);
            composer.d0(onRoute);
        }
        Z3.a routeAction = (Z3.a) onRoute;
        // The send handler depends on both the view model and the controller, so a change in
        // either rebuilds it.
        boolean sendInvalid = composer.i(viewModel) | composer.i(controller);
        Object onSend = composer.H();
        if (sendInvalid || onSend == empty) {
            onSend = new SendHandler(viewModel, controller, 1);
            composer.d0(onSend);
        }
        Screens.HomeScreen(viewModel, composeAction, routeAction, (Z3.c_2) onSend, composer, 0);
        return M3.o_2.a;
    }
}
