package text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.jvm.functions.Function1;

/**
 * Material3 Text for the Java code: text, modifier, color, fontSize (packed), fontStyle,
 * letterSpacing, lineHeight (packed), overflow, softWrap, maxLines, minLines, onTextLayout, then
 * the composer, the changed flags and the default mask (bit n set: argument n takes Text's
 * default). Java since a Kotlin composable with these twelve values takes a second changed int.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * Colors and text units arrive packed as longs and overflow as an int, the values Kotlin
     * passes for these value classes.
     */
    public static void show(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Composer composer, int changed, int defaults) {
        // The extra 0 is Text's second changed int. Nothing is known about the later arguments, so
        // Compose compares them itself.
        ComposeAdapters.Text(text, modifier, color, fontSize, fontStyle, letterSpacing, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, composer, changed, 0, defaults);
    }
}
