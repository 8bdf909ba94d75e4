/*
 * Builds one light Material 3 color scheme at class load and wraps screen content in a
 * MaterialTheme using it. ThemedScreen opens a restart group and either composes or skips. It then
 * closes the group and, when given a scope, registers a DialogOrSearch with the same content and
 * flags for recomposition.
 */
package app.contacts;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function2;

import text.ComposeAdapters;

public abstract class AppTheme {
    /**
     * Built once in the static block from six fixed colors and shared by every ThemedScreen call.
     */
    public static final ColorScheme AppColors;

    static {
        AppColors = ComposeAdapters.lightColorScheme(ColorKt.Color(4293440586L), ColorKt.Color(4279970378L), ColorKt.Color(4279508014L), ColorKt.Color(4294176743L), ColorKt.Color(4279970378L), ColorKt.Color(4294176743L));
    }

    public static final void ThemedScreen(Function2 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1416752374);
        // (changed & 3) != 2 holds unless the caller marked the content as unchanged; when
        // shouldExecute says no, skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MaterialThemeKt.MaterialTheme(AppColors, null, null, content, composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The recompose block is attached only when endRestartGroup hands back a scope.
        if (scope != null) {
            scope.updateScope(new DialogOrSearch(content, changed));
        }
    }
}
