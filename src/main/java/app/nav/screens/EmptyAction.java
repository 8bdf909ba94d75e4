package app.nav.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing; the settings route hands it to the settings screen, which calls it
 * after sign-out. The cleared user already brings back the sign-in screen.
 */
public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
