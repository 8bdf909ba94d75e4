/*
 * Supplies the activity's composable content at two nested levels, chosen by type. Type 0 draws
 * AppTheme.ThemedScreen around a remembered type-1 instance, and type 1 renders MainScreen with
 * the activity's view model. The view model is fetched from viewModel$delegate each time that
 * inner level composes.
 */
package app.nav.screens;

import com.codemunch.calmevio.MainActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.contacts.AppTheme;
import app.contacts.CalmevioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Top-level activity content: {@link AppTheme} wraps {@link MainScreen}. */
public final class ContentLambda implements Function2 {
    public final int type;
    public final MainActivity activity;

    public ContentLambda(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The low two bits equal to 2 mean no forced run and unchanged inputs, so
                // shouldExecute may return false, and skipToGroupEnd then keeps the previous
                // output.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    AppTheme.ThemedScreen(ComposableLambdaKt.rememberComposableLambda(-1999590369, true, new ContentLambda(this.activity, 1), $composer, 54), $composer, 6);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    MainScreen.renderScreen((CalmevioViewModel) this.activity.viewModel$delegate.getValue(), $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
