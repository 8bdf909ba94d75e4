package app.contacts;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.TextHelper;

/**
 * The app's field labels and short texts (ComposableLambdas): kind selects the text that is shown.
 * The screen each one belongs to is named beside it.
 */
public final class FieldLabelContent implements Function2 {
    public final int kind;

    public FieldLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2: // sign in
                TextHelper.show("Email", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 3: // send: no app can send
                TextHelper.show("Can't send", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 4:
                TextHelper.show("No app on this phone can send these messages.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 5: // history: delete
                TextHelper.show("This can't be undone.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 6: // history: empty
                TextHelper.show("Nothing sent yet.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 7: // compose
                TextHelper.show("Verse text", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 8: // sign in
                TextHelper.show("Password", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 9: // group editor: the group's name field
                TextHelper.show("Group name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 10: // group editor: the new member's name field
                TextHelper.show("Name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 11: // group editor: the new member's number field
                TextHelper.show("Phone number", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 12: // compose
                TextHelper.show("Personal note", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 13: // contacts picker: title
                TextHelper.show("Choose contacts", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 14: // contacts picker: the filter field
                TextHelper.show("Search", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 15: // compose
                TextHelper.show("Reference or topic", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 16:
                TextHelper.show("John 3:16, or hope in hard times", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            case 17: // preview
                TextHelper.show("Making your image...", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
            default: // kind 18, preview
                TextHelper.show("Prayer", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                break;
        }
        return Unit.INSTANCE;
    }
}
