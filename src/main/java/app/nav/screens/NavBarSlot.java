/*
 * Fills two content slots of the app's scaffold, selected by kind. Kind 0 lays out one navigation
 * bar item per NavItem in the list; kind 1 hosts the navigation graph inside the scaffold's
 * padding. Both first fold their own parameter's change state into the changed bits and skip the
 * whole group when nothing changed. For the bar, the current back stack entry is read from a State
 * for every item, so the selection follows navigation, and each item's click callback and slots
 * are remembered per item. For the host, one NavHostBuilder is remembered and the graph starts at
 * "home".
 */
package app.nav.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.contacts.CalmevioViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NavBarSlot implements Function3 {
    /**
     * 0 for the navigation bar row and 1 for the NavHost content; kind decides how target and
     * model are cast.
     */
    public final int kind;
    /**
     * A list of NavItem for kind 0, the NavHostController for kind 1.
     */
    public final Object target;
    /**
     * A State holding the current NavBackStackEntry for kind 0, the view model for kind 1.
     */
    public final Object model;
    /**
     * Bar item clicks call this with a route string; kind 1 passes it on to the graph builder.
     */
    public final Function1 navigateTo;

    public NavBarSlot(NavHostController controller, Function1 navigateTo, CalmevioViewModel viewModel) {
        // Kind 1 pairs with the NavHost branch in invoke; the field order differs between constructors,
        // but kind alone decides how target and model are cast.
        kind = 1;
        target = controller;
        this.model = viewModel;
        this.navigateTo = navigateTo;
    }

    /**
     * Kind 0 constructor, used by ScreenContent with the back stack entry collected as State.
     */
    public NavBarSlot(List items, Function1 navigateTo, State backStackEntryState) {
        kind = 0;
        target = items;
        this.navigateTo = navigateTo;
        this.model = backStackEntryState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Function1 navigateTo = this.navigateTo;
        Object target = this.target;
        Object model = this.model;
        int unchanged = 2;
        switch (kind) {
            case 0:
                {
                    RowScope rowScope = (RowScope) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
                    // If the caller has not recorded whether rowScope changed (bits masked by 6
                    // are clear), the composer is asked and 4 or 2 is merged in; for example,
                    // changed 0 with an unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(rowScope) ? 4 : unchanged;
                    }
                    // If every parameter is unchanged and recomposition may be skipped, the item
                    // loop is bypassed and the group is skipped via skipToGroupEnd.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Items are drawn in list order. On the executing path the method returns
                        // from inside the loop, so the skipToGroupEnd below never runs after items
                        // have been drawn.
                        ListIterator iterator = ((List) target).listIterator(0);
                        while (true) {
                            if (!iterator.hasNext()) {
                                return unit;
                            }
                            NavItem item = (NavItem) iterator.next();
                            // The entry is reread for each item. A null entry or a null
                            // destination leaves the item unselected.
                            NavBackStackEntry entry = (NavBackStackEntry) ((State) model).getValue();
                            boolean selected;
                            // An item is selected when its route is anywhere in the current destination's hierarchy.
                            decided: {
                                notFound: {
                                    if (entry != null) {
                                        NavDestination destination = entry.getDestination();
                                        if (destination != null) {
                                            // The hierarchy runs from the destination up through
                                            // its parent graphs, so an item whose route names an
                                            // enclosing graph is selected as well.
                                            Iterator hierarchy = NavDestination.getHierarchy(destination).iterator();
                                            do {
                                                if (!hierarchy.hasNext()) {
                                                    break notFound;
                                                }
                                            } while (!Intrinsics.areEqual(((NavDestination) hierarchy.next()).getRoute(), item.route));
                                            selected = true;
                                            break decided;
                                        }
                                    }
                                }
                                selected = false;
                            }
                            // The non-short-circuit | makes both changed calls run every time,
                            // which keeps the composer's recorded comparisons in the same order
                            // whatever the first result is.
                            boolean invalid = composer.changed(navigateTo) | composer.changed(item);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                onClick = new ActionCallback(0, navigateTo, item);
                                composer.updateRememberedValue(onClick);
                            }
                            // The low rowScope change bits are forwarded; the icon and label slots
                            // are BarContent kinds 0 and 1 for the same item.
                            NavigationBarKt.NavigationBarItem(rowScope, selected, (Function0) onClick,
                                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1893955816, true, new BarContent(item, 0), composer, 54), null, false,
                                    (Function2) ComposableLambdaKt.rememberComposableLambda(1888493109, true, new BarContent(item, 1), composer, 54), false, null, null,
                                    composer, changed & 0xe | 0x180c00, 472);
                        }
                    }
                    // This line is reached only when shouldExecute says to skip.
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    PaddingValues padding = (PaddingValues) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // Same folding as in kind 0: when padding's change state is unknown, 4 or 2 is
                    // merged in.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : unchanged;
                    }
                    // As in kind 0, skipping happens only when padding is unchanged.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        Modifier modifier = PaddingKt.padding(Modifier.Companion, padding);
                        CalmevioViewModel viewModel = (CalmevioViewModel) model;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        NavHostController controller = (NavHostController) target;
                        // Any change to the view model, controller or navigate function rebuilds
                        // the graph builder; otherwise the remembered builder is reused.
                        boolean invalid = viewModelChanged | composer.changedInstance(controller) | composer.changed(navigateTo);
                        Object builder = composer.rememberedValue();
                        if (invalid || builder == empty) {
                            builder = new NavHostBuilder(controller, navigateTo, viewModel);
                            composer.updateRememberedValue(builder);
                        }
                        // The start route "home" must be one the builder registers, and
                        // NavHostBuilder kind 0 registers it first.
                        NavHostKt.NavHost(controller, "home", modifier, null, null, null, null, null, null, null, (Function1) builder, composer, 48, 0, 1016);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
