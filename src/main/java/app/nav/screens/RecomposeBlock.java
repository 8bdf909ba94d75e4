package app.nav.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.contacts.CalmevioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of {@link MainScreen#renderScreen}: composes it again with the same view model. The
 * tag tells which exit registered it (0 the normal end, 1 the welcome screen, 2 the sign-in screen);
 * all three recompose the same way.
 */
public final class RecomposeBlock implements Function2 {
    public final CalmevioViewModel viewModel;
    public final int changed;

    public RecomposeBlock(CalmevioViewModel viewModel, int changed, int tag) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Bit 1 forces the body to run again instead of being skipped.
        MainScreen.renderScreen(this.viewModel, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
