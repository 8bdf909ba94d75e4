package app.contacts;

import H.e1_2;

public final class ContentLambda implements Z3.e {
    /**
     * Kinds 0 to 2 all draw the drafts screen. Any other kind, set to 3 by the two-argument
     * constructor, draws label.invoke(content) as text.
     */
    public final int kind;
    public final Z3.c_2 label;

    public final Object content;

    public ContentLambda(MainViewModel viewModel, Z3.c_2 topBarText, int flags, int kind) {
        this.kind = kind;
        this.content = viewModel;
        this.label = topBarText;
    }

    public ContentLambda(Z3.c_2 textOf, Object value) {
        this.kind = 3;
        this.label = textOf;
        this.content = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                K.o_2 composer = (K.o_2) obj;
                ((Integer) obj2).getClass();
                Screens.DraftsScreen((MainViewModel) this.content, this.label, composer, K.b_2.x(1));
                return M3.o_2.a;
            case 1:
                K.o_2 composer2 = (K.o_2) obj;
                ((Integer) obj2).getClass();
                Screens.DraftsScreen((MainViewModel) this.content, this.label, composer2, K.b_2.x(1));
                return M3.o_2.a;
            case 2:
                K.o_2 composer3 = (K.o_2) obj;
                ((Integer) obj2).getClass();
                Screens.DraftsScreen((MainViewModel) this.content, this.label, composer3, K.b_2.x(1));
                return M3.o_2.a;
            default:
                K.o_2 composer4 = (K.o_2) obj;
                int i = ((Integer) obj2).intValue();
                // Bit 1 of the changed mask, with (i & 3) != 2, tells the composer whether to
                // emit. When it says no, N() skips the group.
                if (composer4.K(i & 1, (i & 3) != 2)) {
                    e1_2.b((String) this.label.invoke(this.content), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 131070);
                } else {
                    composer4.N();
                }
                return M3.o_2.a;
        }
    }
}
