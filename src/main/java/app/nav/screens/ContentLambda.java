package app.nav.screens;

import com.codemunch.calmevio.MainActivity;

import app.contacts.AppTheme;
import app.contacts.ShareViewModel;

/** Top-level activity content: {@link AppTheme} wraps {@link MainScreen}. */
public final class ContentLambda implements Z3.e {
    public final int type;
    public final MainActivity activity;

    public ContentLambda(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M3.o_2 unit = M3.o_2.a;
        switch (this.type) {
            case 0:
                K.o_2 $composer = (K.o_2) obj;
                int $changed = ((Integer) obj2).intValue();
                int i = MainActivity.$stable;
                // Skips recomposition when the change bits report the stable value as unchanged.
                if ($composer.K($changed & 1, ($changed & 3) != 2)) {
                    // A new type-1 instance is captured for the same activity, so the themed
                    // content is the main screen.
                    AppTheme.ThemedScreen(S.e.e(-1999590369, new ContentLambda(this.activity, 1), $composer), $composer, 6);
                } else {
                    $composer.N();
                }
                return unit;
            default:
                K.o_2 $composer2 = (K.o_2) obj;
                int $changed2 = ((Integer) obj2).intValue();
                int i2 = MainActivity.$stable;
                if ($composer2.K($changed2 & 1, ($changed2 & 3) != 2)) {
                    // The view model is read from the activity's delegate each time the body runs,
                    // not cached here.
                    MainScreen.renderScreen((ShareViewModel) this.activity.viewModel$delegate.getValue(), $composer2, 0);
                } else {
                    $composer2.N();
                }
                return unit;
        }
    }
}
