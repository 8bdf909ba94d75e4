package app.nav.screens;

import app.contacts.Screens;
import app.contacts.CalmevioViewModel;

/**
 * Content for the "groups" route (kind 0) and the "settings" route (any other kind).
 */
public final class GroupsRoute implements Z3.g {
    public final int kind;
    public final CalmevioViewModel viewModel;

    public GroupsRoute(CalmevioViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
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
                // The groups screen takes no callbacks, so nothing is remembered here.
                Screens.GroupsScreen(viewModel, composer, 0);
                return M3.o_2.a;
            default:
                {
                    Object remembered = composer.H();
                    // The settings action has no inputs, so it is created once and kept for the
                    // lifetime of this composition.
                    if (remembered == K.k_2.a) {
                        remembered = new EmptyAction();
                        composer.d0(remembered);
                    }
                    Z3.a action = (Z3.a) remembered;
                    Screens.SettingsScreen(viewModel, action, composer, 48);
                    return M3.o_2.a;
                }
        }
    }
}
