/*
 * Moves the navigation controller between top-level destinations: type 0 takes a route and
 * navigates to it, building the options with a type-1 instance, and type 1 fills in those options.
 * The back stack keeps at most one tab above the start destination; a tab's state is saved when it
 * is left and restored on return. Example with Home as the start: Home to History gives [Home,
 * History], then Settings pops History, saving it, to give [Home, Settings], and History again
 * restores its saved stack.
 */
package app.nav.screens;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigates to a route (type 0) or fills in the options of that navigation
 * (other types).
 */
public final class NavigateLambda implements Function1 {
    public final int type;
    public final NavHostController navController;

    public NavigateLambda(NavHostController navController, int type) {
        this.type = type;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NavHostController navController = this.navController;
        switch (this.type) {
            case 0:
                String route = (String) obj;
                Intrinsics.checkNotNullParameter(route, "route");
                // The type-1 lambda builds the options.
                navController.navigate(route, NavOptionsBuilderKt.navOptions(new NavigateLambda(navController, 1)));
                return unit;
            default:
                NavOptionsBuilder options = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(options, "$this$navigate");
                options.popUpTo(NavGraph.findStartDestination(navController.getGraph()).getId(), $this$popUpTo -> {
                    $this$popUpTo.setSaveState(true);
                    return Unit.INSTANCE;
                });
                options.setLaunchSingleTop(true);
                options.setRestoreState(true);
                return unit;
        }
    }
}
