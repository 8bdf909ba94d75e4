/*
 * Draws one text of the update dialog from an UpdateInfo, chosen by type: type 0 draws the title
 * with the version and any other type draws the release notes. Both skip their work when the
 * composer reports unchanged inputs.
 */
package app.nav.screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.TextHelper;

import updates.UpdateInfo;

/** Title and body text of the update dialog. */
public final class MessageContent implements Function2 {
    public final int type;
    public final UpdateInfo info;

    public MessageContent(UpdateInfo info, int type) {
        this.type = type;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // The change flags arrive boxed as an Integer. Low bits equal to 2 mean unchanged
                // and not forced, which lets the composer skip the text.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Builds the title "Calmevio <version> is available"; for version 2.1 that gives
                    // "Calmevio 2.1 is available".
                    TextHelper.show("Calmevio " + this.info.version + " is available", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The notes string is passed as it is, with the same default arguments as the
                    // title.
                    TextHelper.show(this.info.notes, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
