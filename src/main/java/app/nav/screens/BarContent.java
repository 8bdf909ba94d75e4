/*
 * Supplies the two composable slots of one navigation bar item: kind 0 draws the item's icon and
 * any other kind draws its label as text. Both read only the NavItem given at construction and
 * skip their group when the composer reports that recomposition can be skipped.
 */
package app.nav.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.ComposeAdapters;
import text.TextHelper;

public final class BarContent implements Function2 {
    public final int kind;
    public final NavItem item;

    public BarContent(NavItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // When the composer allows skipping and nothing changed, the slot is skipped
                    // via skipToGroupEnd instead of redrawn.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        NavItem item = this.item;
                        // The label is passed along with the icon as its description text.
                        ComposeAdapters.Icon(item.icon, item.label, null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // This is the same skip test as kind 0, so the label is redrawn only when the
                    // icon slot would be too.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        TextHelper.show(this.item.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
