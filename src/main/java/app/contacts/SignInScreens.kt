@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update

/** The first screen: a short welcome and a button on to the sign-in screen. */
@Composable
fun WelcomeScreen(onContinue: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Welcome", style = MaterialTheme.typography.headlineMedium)
        Text("Make an image of a Bible verse each day and send it to your groups.")
        Button(onClick = onContinue) { ComposableLambdas.lambda1.invoke(this, currentComposer, 0) }
    }
}

/**
 * Email and password, then "Sign in" (ActionCallback kind 0) or "Create an account" (kind 1); both
 * commit autofill and run onSignedIn once the user is stored. A refused attempt shows its message.
 */
@Composable
fun SignInScreen(viewModel: CalmevioViewModel, onSignedIn: () -> Unit) {
    val state = viewModel.stateFlow.collectAsState().value
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val autofill = LocalAutofillManager.current
    // An empty field never reaches the sign-in service.
    val submit = { kind: Int ->
        if (email.value.isBlank() || password.value.isEmpty()) {
            viewModel.stateFlow.update { it.copy(error = "Enter your email and password.") }
        } else {
            ActionCallback(viewModel, email, password, autofill, onSignedIn, kind).invoke()
        }
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OutlinedTextField(
            value = email.value,
            onValueChange = StateSetter(email, 0)::invoke,
            modifier = Modifier.fillMaxWidth().semantics { contentType = ContentType.EmailAddress },
            label = { ComposableLambdas.lambda2.invoke(currentComposer, 0) },
            singleLine = true,
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = StateSetter(password, 1)::invoke,
            modifier = Modifier.fillMaxWidth().semantics { contentType = ContentType.Password },
            label = { ComposableLambdas.lambda3.invoke(currentComposer, 0) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { submit(0) }) { ComposableLambdas.lambda4.invoke(this, currentComposer, 0) }
        TextButton(onClick = { submit(1) }) { ComposableLambdas.lambda5.invoke(this, currentComposer, 0) }
    }
}
