/*
 * Label content for an OutlinedButton. When its body runs, it turns item into text through the
 * label function and shows that text with default styling, skipping when the composer reports no
 * change.
 */
package app.contacts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import text.TextHelper;

public final class OutlinedButtonLabel implements Function3 {
    /**
     * Must return a String; any other result fails the cast at display time.
     */
    public final Function1 label;
    public final Object item;

    public OutlinedButtonLabel(Function1 label, Object item) {
        this.label = label;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope $this$OutlinedButton = (RowScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        // The body runs unless the 0x11 bits of the flags are exactly 16. For example, 17 runs the
        // body, while 16 with a skipping composer does not.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            // The label function is called on every run of the body; its result is not cached.
            TextHelper.show((String) this.label.invoke(this.item), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0,
                    131070);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
