package app.nav.screens;

import K.X_2;

import app.contacts.ItemContentLambda;
import app.contacts.ItemTypeLambda;
import app.contacts.CalmevioState;
import app.contacts.CalmevioViewModel;

import gemini.KeyExtractor;

import java.util.List;

/**
 * Lambda with three shapes selected by kind: 0 builds the navigation graph, 1 fills the groups
 * list, 2 fills a keyed item list.
 */
public final class NavHostBuilder implements Z3.c_2 {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final Object action;

    public NavHostBuilder(B1.C_2 source, Z3.c_2 action, CalmevioViewModel owner) {
        kind = 0;
        this.owner = owner;
        this.source = source;
        this.action = action;
    }

    public NavHostBuilder(X_2 source, X_2 action, CalmevioViewModel owner) {
        kind = 1;
        this.source = source;
        this.action = action;
        this.owner = owner;
    }

    public NavHostBuilder(List owner, Z3.c_2 action, Z3.c_2 source) {
        kind = 2;
        this.owner = owner;
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    B1.A_2 graphBuilder = (B1.A_2) arg;
                    a4.k_2.f(graphBuilder, "$this$NavHost");
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.owner;
                    Z3.c_2 action = (Z3.c_2) this.action;
                    B1.C_2 controller = (B1.C_2) this.source;
                    // Registers every route on the graph; the strings here must match those passed
                    // to navigation calls such as "compose", "preview" and "send" elsewhere.
                    ComposableRoute homeRoute = new ComposableRoute(controller, action, viewModel);
                    x2.a.p(graphBuilder, "home", new S.d_2(-1343105030, homeRoute, true));
                    RouteContent composeRoute = new RouteContent(viewModel, controller, 0);
                    x2.a.p(graphBuilder, "compose", new S.d_2(1648111473, composeRoute, true));
                    RouteContent previewRoute = new RouteContent(viewModel, controller, 1);
                    x2.a.p(graphBuilder, "preview", new S.d_2(-1392073806, previewRoute, true));
                    RouteContent sendRoute = new RouteContent(viewModel, controller, 2);
                    x2.a.p(graphBuilder, "send", new S.d_2(-137291789, sendRoute, true));
                    RouteContent historyRoute = new RouteContent(viewModel, controller, 3);
                    x2.a.p(graphBuilder, "history", new S.d_2(1117490228, historyRoute, true));
                    GroupsRoute groupsRoute = new GroupsRoute(viewModel, 0);
                    x2.a.p(graphBuilder, "groups", new S.d_2(-1922695051, groupsRoute, true));
                    GroupsRoute settingsRoute = new GroupsRoute(viewModel, 1);
                    x2.a.p(graphBuilder, "settings", new S.d_2(-667913034, settingsRoute, true));
                    return M3.o_2.a;
                }
            case 1:
                {
                    v.e listScope = (v.e) arg;
                    a4.k_2.f(listScope, "$this$LazyColumn");
                    // Reads the groups from the current state at build time; the list gets no key
                    // function, so items are identified by position.
                    List groups = ((CalmevioState) ((X_2) this.source).getValue()).groups;
                    int size = groups.size();
                    ItemTypeLambda contentType = new ItemTypeLambda(1, groups);
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.owner;
                    X_2 state = (X_2) this.action;
                    ItemContentLambda content = new ItemContentLambda(groups, state, viewModel, 1);
                    // Passing null as key leaves item identity to the list position, unlike kind
                    // 2.
                    listScope.a(size, null, contentType, new S.d_2(-632812321, content, true));
                    return M3.o_2.a;
                }
            default:
                {
                    v.e listScope = (v.e) arg;
                    a4.k_2.f(listScope, "$this$LazyColumn");
                    // Kind 2 supplies a key function so items keep their identity when the list is
                    // reordered or changed.
                    KeyExtractor keyFunction = new KeyExtractor(4);
                    List items = (List) this.owner;
                    int size = items.size();
                    A.X_2 key = new A.X_2(19, keyFunction, items);
                    ItemTypeLambda contentType = new ItemTypeLambda(0, items);
                    Z3.c_2 action = (Z3.c_2) this.action;
                    Z3.c_2 source = (Z3.c_2) this.source;
                    ItemContentLambda content = new ItemContentLambda(items, action, source, 0);
                    listScope.a(size, key, contentType, new S.d_2(-632812321, content, true));
                    return M3.o_2.a;
                }
        }
    }
}
