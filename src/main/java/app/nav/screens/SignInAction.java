package app.nav.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called by the sign-in screen once sign-in completes. It has nothing to do: the signed-in user
 * lands in the state, and MainScreen then shows the app instead of the sign-in screen.
 */
public final class SignInAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
