/*
 * Writes the single value it is called with into one MutableState, so it can serve as a change
 * callback for Compose inputs. Kind only decides the cast: kind 3 unboxes a Boolean, and every
 * other kind takes a String, which the Kotlin parameter check rejects if null before it is stored.
 */
package app.contacts;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements Function1 {
    public final int kind;

    public final MutableState state;

    public StateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.state = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds beyond 0 to 5, such as the 6 the search field uses, fall into the default String
        // branch.
        switch (this.kind) {
            case 0:
                String email = (String) obj;
                Intrinsics.checkNotNullParameter(email, "it");
                this.state.setValue(email);
                return Unit.INSTANCE;
            case 1:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "it");
                this.state.setValue(password);
                return Unit.INSTANCE;
            case 2:
                String groupName = (String) obj;
                Intrinsics.checkNotNullParameter(groupName, "it");
                this.state.setValue(groupName);
                return Unit.INSTANCE;
            case 3:
                // The Boolean is unboxed and then boxed again, so a null argument fails here with
                // a NullPointerException rather than through the named parameter check.
                boolean checked = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            case 4:
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                this.state.setValue(name);
                return Unit.INSTANCE;
            case 5:
                String number = (String) obj;
                Intrinsics.checkNotNullParameter(number, "it");
                this.state.setValue(number);
                return Unit.INSTANCE;
            default:
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "it");
                this.state.setValue(query);
                return Unit.INSTANCE;
        }
    }
}
