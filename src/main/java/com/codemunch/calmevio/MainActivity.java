package com.codemunch.calmevio;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import app.calmevio.support.MultiWrapper;
import app.contacts.CalmevioViewModel;
import app.nav.screens.ActivityCallback;
import app.nav.screens.ContentLambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/** The app's one activity: the splash theme, then the themed main screen. */
public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;

    /** The view model, made by viewModels() from this activity's store, factory and extras. */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CalmevioViewModel.class),
            new ActivityCallback(this, 0), new ActivityCallback(this, 2), new ActivityCallback(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new MultiWrapper(this, 0).applySplashTheme();
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2)
                ComposableLambdaKt.composableLambdaInstance(-1113031299, true, new ContentLambda(this, 0)));
    }
}
