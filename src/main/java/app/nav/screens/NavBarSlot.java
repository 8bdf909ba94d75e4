package app.nav.screens;

import H.n0_2;

import K.S_2;
import K.X_2;

import app.contacts.CalmevioViewModel;

import java.util.Iterator;
import java.util.ListIterator;

import t.J_2;
import t.P_2;

/**
 * Composable lambda with two shapes chosen by kind: 0 draws the bottom navigation items, 1 hosts
 * the navigation graph inside the scaffold padding.
 */
public final class NavBarSlot implements Z3.f_2 {
    public final int kind;
    public final Object target;
    public final Object model;
    public final Z3.c_2 navigateTo;

    public NavBarSlot(B1.C_2 controller, Z3.c_2 navigateTo, CalmevioViewModel viewModel) {
        // Kind 1 pairs with the NavHost branch in c; the field order differs between constructors,
        // but kind alone decides how target and model are cast.
        kind = 1;
        target = controller;
        this.model = viewModel;
        this.navigateTo = navigateTo;
    }

    public NavBarSlot(O3.c_2 items, Z3.c_2 navigateTo, X_2 backStackEntryState) {
        // Kind 0 expects target to be the item list and model the observed back stack entry state.
        kind = 0;
        target = items;
        this.navigateTo = navigateTo;
        this.model = backStackEntryState;
    }

    @Override
    public final Object c(Object arg1, Object arg2, Object arg3) {
        M3.o_2 unit = M3.o_2.a;
        S_2 empty = K.k_2.a;
        Z3.c_2 navigateTo = this.navigateTo;
        Object target = this.target;
        Object model = this.model;
        // Value 2 marks the parameter as unchanged in the changed-bits mask when the composer
        // reports no difference.
        int unchanged = 2;
        boolean notChanged = false;
        switch (kind) {
            case 0:
                {
                    P_2 rowScope = (P_2) arg1;
                    K.o_2 composer = (K.o_2) arg2;
                    int changed = (Integer) arg3;
                    a4.k_2.f(rowScope, "$this$NavigationBar");
                    // The low bits of changed are unset, so the composer is asked whether rowScope
                    // differs; 4 means changed, 2 unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(rowScope) ? 4 : unchanged;
                    }
                    // If every parameter is unchanged and recomposition may be skipped, the item
                    // loop is bypassed and the group is skipped via N.
                    if (composer.K(changed & 1, (changed & 0x13) != 18)) {
                        ListIterator iterator = ((O3.c_2) target).listIterator(0);
                        while (true) {
                            O3.a itemIterator = (O3.a) iterator;
                            if (!itemIterator.hasNext()) {
                                // The return here ends the loop once every item has been emitted;
                                // an empty list emits nothing.
                                return unit;
                            }
                            NavItem item = (NavItem) itemIterator.next();
                            // Read per item so every item sees the same current back stack entry;
                            // a null entry means no item is selected.
                            B1.h_2 entry = (B1.h_2) ((X_2) model).getValue();
                            boolean selected;
                            // An item is selected when its route is anywhere in the current destination's hierarchy.
                            decided: {
                                notFound: {
                                    if (entry != null) {
                                        B1.x_2 destination = entry.b;
                                        if (destination != null) {
                                            int destinationFlag = B1.x_2.l;
                                            // Walks the destination and its parents, so an item
                                            // stays selected while a nested destination under its
                                            // route is shown.
                                            Iterator hierarchy = x3.u_2.x(destination).iterator();
                                            do {
                                                if (!hierarchy.hasNext()) {
                                                    break notFound;
                                                }
                                            } while (!a4.k_2.a(((B1.x_2) hierarchy.next()).k, item.route));
                                            selected = true;
                                            break decided;
                                        }
                                    }
                                }
                                selected = false;
                            }
                            // The click callback is rebuilt only when navigateTo or the item
                            // changes; otherwise the remembered instance is reused so the item
                            // does not recompose needlessly.
                            boolean invalid = composer.g(navigateTo) | composer.g(item);
                            Object onClick = composer.H();
                            if (invalid || onClick == empty) {
                                onClick = new ActionCallback(0, navigateTo, item);
                                composer.d0(onClick);
                            }
                            n0_2.b(rowScope, selected, (Z3.a) onClick, S.e.e(-1893955816, new BarContent(item, 0), composer), null, false,
                                    S.e.e(1888493109, new BarContent(item, 1), composer), false, null, composer, changed & 0xe | 0x180c00);
                        }
                    }
                    composer.N();
                    return unit;
                }
            default:
                {
                    J_2 padding = (J_2) arg1;
                    K.o_2 composer = (K.o_2) arg2;
                    int changed = (Integer) arg3;
                    a4.k_2.f(padding, "padding");
                    if ((changed & 6) == 0) {
                        changed |= composer.g(padding) ? 4 : unchanged;
                    }
                    // notChanged is always false here, so the expression equals the kind 0
                    // condition; skipping happens only when padding is unchanged.
                    if (composer.K(changed & 1, (changed & 0x13) != 18 ? true : notChanged)) {
                        W.q_2 modifier = androidx.compose.foundation.layout.a.f(W.n_2.a, padding);
                        CalmevioViewModel viewModel = (CalmevioViewModel) model;
                        // The graph builder is remembered and rebuilt only when the view model,
                        // controller or navigateTo changes.
                        boolean viewModelChanged = composer.i(viewModel);
                        B1.C_2 controller = (B1.C_2) target;
                        boolean invalid = viewModelChanged | composer.i(controller) | composer.g(navigateTo);
                        Object builder = composer.H();
                        if (invalid || builder == empty) {
                            builder = new NavHostBuilder(controller, navigateTo, viewModel);
                            composer.d0(builder);
                        }
                        z2.d_2.c(controller, modifier, (Z3.c_2) builder, composer, 48);
                    } else {
                        composer.N();
                    }
                    return unit;
                }
        }
    }
}
