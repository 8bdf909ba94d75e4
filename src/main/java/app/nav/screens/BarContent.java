package app.nav.screens;

import H.U_2;
import H.e1_2;

/**
 * Slot content for a navigation item: kind 0 draws the icon, any other kind draws the label text.
 */
public final class BarContent implements Z3.e {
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
                    K.o_2 composer = (K.o_2) arg1;
                    int changed = (Integer) arg2;
                    // When the composer allows skipping and nothing changed, the slot is skipped
                    // via N instead of redrawn.
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        NavItem item = this.item;
                        // The label doubles as the icon's content description.
                        U_2.a(item.icon, item.label, null, 0L, composer, 0, 12);
                    } else {
                        composer.N();
                    }
                    return M3.o_2.a;
                }
            default:
                {
                    K.o_2 composer = (K.o_2) arg1;
                    int changed = (Integer) arg2;
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        e1_2.b(this.item.label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    } else {
                        composer.N();
                    }
                    return M3.o_2.a;
                }
        }
    }
}
