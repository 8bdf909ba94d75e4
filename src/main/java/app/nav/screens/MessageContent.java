package app.nav.screens;

import H.e1_2;

import updates.AppInfo;

/** Title and body text of the update dialog. */
public final class MessageContent implements Z3.e {
    public final int type;
    public final AppInfo info;

    public MessageContent(AppInfo appInfo, int i) {
        this.type = i;
        this.info = appInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                K.o_2 composer = (K.o_2) obj;
                if (composer.K(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Builds the title "Calmevio <version> is available"; for version 2.1 that gives
                    // "Calmevio 2.1 is available".
                    e1_2.b(D.e.i("Calmevio ", this.info.version, " is available"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.N();
                }
                return M3.o_2.a;
            default:
                K.o_2 composer2 = (K.o_2) obj;
                if (composer2.K(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The body shows the release notes unchanged.
                    e1_2.b(this.info.notes, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                } else {
                    composer2.N();
                }
                return M3.o_2.a;
        }
    }
}
