/*
 * Shows the settings: four on/off switches stored in the shared prefs, a daily reminder with its
 * time, a version check and sign-out. The reminder is kept as minutes since midnight, with -1 for
 * off. TimePicker splits that value into a 12-hour clock, toMinutesOfDay joins it back, and
 * saveReminder stores it and sets or cancels the repeating alarm that wakes ReminderReceiver.
 */
@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.Calendar
import kotlinx.coroutines.launch

/** The reminder's minute of the day, -1 when it is off. */
private const val REMINDER_KEY = "reminderMinutes"

/**
 * Each setting is read from prefs only when it is first composed; after that, its MutableState is
 * what the controls show.
 */
@Composable
fun SettingsScreen(viewModel: CalmevioViewModel, onSignedOut: () -> Unit) {
    val context = LocalContext.current
    val prefs = viewModel.repository.prefs
    val scope = rememberCoroutineScope()
    val switches = listOf("brushedEdge" to "Brushed edges", "caption" to "Caption", "includePrayer" to "Include the prayer", "passageLink" to "Passage link")
    // Calling remember inside map works only because switches always has the same four entries in
    // the same order, so each call keeps its slot by position.
    val states = switches.map { (key, _) -> remember { mutableStateOf(prefs.getBoolean(key, false)) } }
    val reminder = remember { mutableStateOf(prefs.getInt(REMINDER_KEY, -1)) }
    val updateMessage = remember { mutableStateOf("") }
    val checking = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index goes in as the kind, which ties each saver to its key by its position in
        // switches.
        switches.forEachIndexed { kind, (_, label) ->
            SettingRow(label, states[kind].value, BooleanPreferenceSaver(prefs, states[kind], kind)::invoke)
        }
        // The switch is on whenever a time is stored (0 or more), so midnight, stored as 0, still
        // counts as on.
        SettingRow("Daily reminder", reminder.value >= 0, PreferenceValueSaver(prefs, context, reminder, 0)::invoke)
        if (reminder.value >= 0) TimePicker(reminder.value, PreferenceValueSaver(prefs, context, reminder, 1)::invoke)
        // checking is set before the launch, so the button is disabled at once and a second tap
        // cannot start another check.
        Button(onClick = {
            checking.value = true
            scope.launch { VersionChecker(updateMessage, checking) }
        }, enabled = !checking.value) { ComposableLambdas.lambda41.invoke(this, currentComposer, 0) }
        if (updateMessage.value.isNotEmpty()) Text(updateMessage.value)
        OutlinedButton(onClick = SignOutAction(viewModel, onSignedOut, 0)::invoke) {
            ComposableLambdas.lambda42.invoke(this, currentComposer, 0)
        }
    }
}

@Composable
private fun SettingRow(label: String, checked: Boolean, onChange: (Boolean) -> Any?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Switch(checked = checked, onCheckedChange = { onChange(it) })
    }
}

/** Hour (1-12), minute and PM of a minute of the day; each change hands on the new minute of the day. */
@Composable
fun TimePicker(minutes: Int, onPick: (Int) -> Any?) {
    // Example: 0 gives 12:00 AM; 780 gives 780/60 = 13, 13 % 12 = 1, so 1:00 PM; 720 gives 12:00
    // PM.
    val hour = (minutes / 60 % 12).let { if (it == 0) 12 else it }
    val minute = minutes % 60
    val pm = minutes >= 720
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Text that is not a whole number in range is dropped, and the field keeps showing the
        // hour rebuilt from minutes.
        OutlinedTextField(hour.toString(), { text -> text.toIntOrNull()?.takeIf { it in 1..12 }?.let { IntArgAdapter(onPick, minute, pm, 0).invoke(it) } },
            Modifier.weight(1f), label = { Text("Hour") })
        OutlinedTextField(minute.toString(), { text -> text.toIntOrNull()?.takeIf { it in 0..59 }?.let { IntArgAdapter(onPick, hour, pm, 1).invoke(it) } },
            Modifier.weight(1f), label = { Text("Minute") })
        Text("PM")
        Switch(checked = pm, onCheckedChange = { BooleanToIntAdapter(hour, minute, onPick).invoke(it) })
    }
}

/** The minute of the day of a 12-hour clock time. */
fun toMinutesOfDay(hour: Int, minute: Int, pm: Boolean): Int = ((hour % 12) + if (pm) 12 else 0) * 60 + minute

/** Saves the reminder's minute of the day (-1 for off) and sets or cancels its daily alarm. */
fun saveReminder(prefs: SharedPreferences, context: Context, state: MutableState<Int>, minutes: Int) {
    // The state is set first, so the switch and time picker follow even before the prefs write is
    // applied.
    state.value = minutes
    prefs.edit().putInt(REMINDER_KEY, minutes).apply()
    val alarms = context.getSystemService(AlarmManager::class.java)!!
    // The same request code 0 and intent are used when setting and when cancelling, so cancel
    // matches the PendingIntent of the set alarm.
    val reminder = PendingIntent.getBroadcast(context, 0, Intent(context, ReminderReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
    if (minutes < 0) {
        alarms.cancel(reminder)
        return
    }
    // Example: at 09:00, a value of 480 gives 08:00 today, which has passed, so the first alarm is
    // at 08:00 tomorrow.
    val next = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, minutes / 60)
        set(Calendar.MINUTE, minutes % 60)
        set(Calendar.SECOND, 0)
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }
    // The alarm is inexact, so the system may move each delivery a little; after next, it repeats
    // once a day.
    alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, reminder)
}
