package app.nav.screens;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation action by kind: 1 pops to "home", every other kind navigates to "send" or "preview".
 */
public final class PopBackStackAction implements Function0 {
    public final int kind;
    public final NavHostController controller;

    public PopBackStackAction(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.controller.navigate("send");
                return Unit.INSTANCE;
            case 1:
                {
                    // Pops the back stack down to the "home" route. The false flag keeps the "home"
                    // entry itself on the stack; when "home" is not on the back stack only a log
                    // line is written and the stack is left as is.
                    this.controller.popBackStack("home", false);
                    return Unit.INSTANCE;
                }
            case 2:
                this.controller.navigate("preview");
                return Unit.INSTANCE;
            case 3:
                this.controller.navigate("preview");
                return Unit.INSTANCE;
            default:
                this.controller.navigate("preview");
                return Unit.INSTANCE;
        }
    }
}
