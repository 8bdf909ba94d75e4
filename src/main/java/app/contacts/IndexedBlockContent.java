/*
 * A restart lambda that composes Screens.TimePicker again with the stored minutes and content. The
 * flags passed to the constructor are not kept, so each call recomputes them from the fixed value
 * 1.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invocation wrapper used to redraw TimePicker for the given minutes of the day.
 */
public final class IndexedBlockContent implements Function2 {
    public final int minutes;
    public final Function1 content;

    /**
     * The changed argument is dropped; only minutes and content are stored.
     */
    public IndexedBlockContent(int minutes, int changed, Function1 content) {
        this.minutes = minutes;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags replace the incoming ones; obj2 is only unboxed, so a null there throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Screens.TimePicker(this.minutes, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
