package app.nav.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click action that hands a fixed route to the navigate callback: kind 1 is "history". */
public final class RouteAction implements Function0 {
    public final Function1 navigate;

    public RouteAction(Function1 navigate, int kind) {
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        this.navigate.invoke("history");
        return Unit.INSTANCE;
    }
}
