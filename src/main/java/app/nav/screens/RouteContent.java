package app.nav.screens;

import app.contacts.Screens;
import app.contacts.CalmevioViewModel;

/**
 * Content for routes "compose" (kind 0), "preview" (1), "send" (2) and "history" (any other kind).
 */
public final class RouteContent implements Z3.g {
    public final int kind;
    public final CalmevioViewModel viewModel;
    public final B1.C_2 controller;

    public RouteContent(CalmevioViewModel viewModel, B1.C_2 controller, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.controller = controller;
    }

    @Override
    public final Object b(Object arg1, Object arg2, Object arg3, Object arg4) {
        int kind = this.kind;
        m.h_2 scope = (m.h_2) arg1;
        B1.h_2 entry = (B1.h_2) arg2;
        K.o_2 composer = (K.o_2) arg3;
        Integer changed = (Integer) arg4;
        a4.k_2.f(scope, "$this$composable");
        a4.k_2.f(entry, "it");
        switch (kind) {
            case 0:
                {
                    B1.C_2 controller = this.controller;
                    boolean controllerChanged = composer.i(controller);
                    Object remembered = composer.H();
                    if (controllerChanged || remembered == K.k_2.a) {
                        // From compose, the action navigates forward to "preview".
                        remembered = new PopBackStackAction(controller, 2);
                        composer.d0(remembered);
                    }
                    Z3.a action = (Z3.a) remembered;
                    Screens.ComposeScreen(this.viewModel, action, composer, 0);
                    return M3.o_2.a;
                }
            case 1:
                {
                    B1.C_2 controller = this.controller;
                    boolean controllerChanged = composer.i(controller);
                    Object remembered = composer.H();
                    if (controllerChanged || remembered == K.k_2.a) {
                        // From preview, the action navigates forward to "send".
                        remembered = new PopBackStackAction(controller, 0);
                        composer.d0(remembered);
                    }
                    Z3.a action = (Z3.a) remembered;
                    Screens.PreviewScreen(this.viewModel, action, composer, 0);
                    return M3.o_2.a;
                }
            case 2:
                {
                    B1.C_2 controller = this.controller;
                    boolean controllerChanged = composer.i(controller);
                    Object remembered = composer.H();
                    if (controllerChanged || remembered == K.k_2.a) {
                        // From send, the action pops the back stack down to "home" instead of
                        // pushing a new entry.
                        remembered = new PopBackStackAction(controller, 1);
                        composer.d0(remembered);
                    }
                    Z3.a action = (Z3.a) remembered;
                    Screens.SendScreen(this.viewModel, action, composer, 0);
                    return M3.o_2.a;
                }
            default:
                {
                    CalmevioViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.i(viewModel);
                    B1.C_2 controller = this.controller;
                    boolean invalid = viewModelChanged | composer.i(controller);
                    Object remembered = composer.H();
                    if (invalid || remembered == K.k_2.a) {
                        // Kind 0 handler reloads the record and then navigates to "preview" when
                        // done.
                        remembered = new SendHandler(viewModel, controller, 0);
                        composer.d0(remembered);
                    }
                    Screens.DraftsScreen(viewModel, (Z3.c_2) remembered, composer, 0);
                    return M3.o_2.a;
                }
        }
    }
}
