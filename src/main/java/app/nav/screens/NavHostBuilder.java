/*
 * Holds three builder lambdas chosen by kind. Kind 0 registers the app's seven destinations on a
 * NavGraphBuilder, pairing each route name with the content object that draws it, and all of them
 * share one view model and controller. Kinds 1 and 2 fill a LazyColumn: kind 1 lists the groups in
 * the view model's current state, and kind 2 lists a given list with keys. The three constructors
 * fill owner, source and action with different types, and invoke casts them back by kind, so each
 * instance must come from the constructor for its kind.
 */
package app.nav.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import app.contacts.ItemContentLambda;
import app.contacts.ItemTypeLambda;
import app.contacts.CalmevioState;
import app.contacts.CalmevioViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import lists.ItemKeySelectors;

import static androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance;
import static androidx.navigation.compose.NavGraphBuilderKt.composable;
import static kotlin.collections.CollectionsKt.emptyList;

public final class NavHostBuilder implements Function1 {
    /**
     * 0 registers the graph, 1 builds the group list, any other value builds the keyed item list.
     */
    public final int kind;
    /**
     * The view model for kinds 0 and 1, the item list for kind 2.
     */
    public final Object owner;
    /**
     * The controller for kind 0, a State of the screen state for kind 1, a callback for kind 2.
     */
    public final Object source;
    /**
     * The route callback for kind 0, a MutableState for kind 1, another callback for kind 2.
     */
    public final Object action;

    public NavHostBuilder(NavHostController source, Function1 action, CalmevioViewModel owner) {
        kind = 0;
        this.owner = owner;
        this.source = source;
        this.action = action;
    }

    public NavHostBuilder(State source, MutableState action, CalmevioViewModel owner) {
        kind = 1;
        this.source = source;
        this.action = action;
        this.owner = owner;
    }

    public NavHostBuilder(List owner, Function1 action, Function1 source) {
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
                    NavGraphBuilder graphBuilder = (NavGraphBuilder) arg;
                    Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.owner;
                    Function1 action = (Function1) this.action;
                    NavHostController controller = (NavHostController) this.source;
                    ComposableRoute homeRoute = new ComposableRoute(controller, action, viewModel);
                    // Each destination is wrapped in a composable lambda under its own fixed key,
                    // and no route declares arguments or deep links.
                    composable(graphBuilder, "home", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(-1343105030, true, homeRoute));
                    // Compose, preview, send and history all use RouteContent and differ only by
                    // kinds 0 to 3.
                    RouteContent composeRoute = new RouteContent(viewModel, controller, 0);
                    composable(graphBuilder, "compose", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(1648111473, true, composeRoute));
                    RouteContent previewRoute = new RouteContent(viewModel, controller, 1);
                    composable(graphBuilder, "preview", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(-1392073806, true, previewRoute));
                    RouteContent sendRoute = new RouteContent(viewModel, controller, 2);
                    composable(graphBuilder, "send", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(-137291789, true, sendRoute));
                    RouteContent historyRoute = new RouteContent(viewModel, controller, 3);
                    composable(graphBuilder, "history", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(1117490228, true, historyRoute));
                    // Groups and settings both use GroupsRoute, with kinds 0 and 1.
                    GroupsRoute groupsRoute = new GroupsRoute(viewModel, 0);
                    composable(graphBuilder, "groups", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(-1922695051, true, groupsRoute));
                    GroupsRoute settingsRoute = new GroupsRoute(viewModel, 1);
                    composable(graphBuilder, "settings", emptyList(), emptyList(), null, null, null, null, null, (Function4) composableLambdaInstance(-667913034, true, settingsRoute));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyListScope listScope = (LazyListScope) arg;
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    // The state is read once per build, so the item count, content types and
                    // content all come from the same groups list; an empty list adds no rows.
                    List groups = ((CalmevioState) ((State) this.source).getValue()).groups;
                    int size = groups.size();
                    ItemTypeLambda contentType = new ItemTypeLambda(1, groups);
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.owner;
                    MutableState state = (MutableState) this.action;
                    ItemContentLambda content = new ItemContentLambda(groups, state, viewModel, 1);
                    // No key function is given, so rows are identified by position; each row's
                    // content type comes from the group at its index.
                    listScope.items(size, null, contentType, (Function4) composableLambdaInstance(-632812321, true, content));
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyListScope listScope = (LazyListScope) arg;
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    // Keys come from ItemKeySelectors kind 4 applied to the item at each index, so
                    // rows keep their state when items move. The keys must be distinct within the
                    // list, as LazyColumn requires.
                    ItemKeySelectors keyFunction = new ItemKeySelectors(4);
                    List items = (List) this.owner;
                    int size = items.size();
                    // The key lambda looks up the item by index at call time, in the list captured
                    // here.
                    Function1 key = index -> keyFunction.invoke(items.get((Integer) index));
                    ItemTypeLambda contentType = new ItemTypeLambda(0, items);
                    Function1 action = (Function1) this.action;
                    Function1 source = (Function1) this.source;
                    // Each row's content receives the list and both callbacks.
                    ItemContentLambda content = new ItemContentLambda(items, action, source, 0);
                    listScope.items(size, key, contentType, (Function4) composableLambdaInstance(-632812321, true, content));
                    return Unit.INSTANCE;
                }
        }
    }
}
