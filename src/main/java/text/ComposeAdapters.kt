@file:JvmName("ComposeAdapters")

package text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.heightIn as layoutHeightIn
import androidx.compose.foundation.layout.width as layoutWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import androidx.compose.material3.AlertDialog as MaterialAlertDialog
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.NavigationBar as MaterialNavigationBar
import androidx.compose.material3.Scaffold as MaterialScaffold
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties

/*
 * Library calls the Java code makes that Java cannot make itself: Kotlin value-class parameters
 * (Color, Dp, TextUnit, ...) give them mangled JVM names. One adapter per call; each takes the
 * arguments its Java caller passes, and @JvmName keeps a plain JVM name where a parameter is a
 * value class. Colors, sizes and units reach Java as their packed long/float/int values.
 */

/** Material3 Text in the argument order TextHelper.show passes on (its defaults are Text's). */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = MaterialText(text, modifier, color, fontSize, fontStyle, letterSpacing = letterSpacing, lineHeight = lineHeight,
    overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout)

/** Material3 Icon of a vector (app.nav.screens.BarContent); the defaults are Icon's. */
@Composable
@JvmName("Icon")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current) = MaterialIcon(imageVector, contentDescription, modifier, tint)

/** Material3 Scaffold (app.nav.screens.MainScreen); the defaults are Scaffold's. */
@Composable
@JvmName("Scaffold")
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = MaterialScaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
    containerColor, contentColor, contentWindowInsets, content)

/** Material3 NavigationBar (app.nav.screens.ScreenContent); the defaults are NavigationBar's. */
@Composable
@JvmName("NavigationBar")
fun NavigationBar(
    modifier: Modifier = Modifier,
    containerColor: Color = NavigationBarDefaults.containerColor,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    tonalElevation: Dp = NavigationBarDefaults.Elevation,
    windowInsets: WindowInsets = NavigationBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit,
) = MaterialNavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content)

/** Material3 AlertDialog (app.nav.screens.MainScreen); the defaults are AlertDialog's. */
@Composable
@JvmName("AlertDialog")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) = MaterialAlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)

/** A SolidColor brush (the fill of MainScreen's hand-built icons). */
@JvmName("SolidColor")
fun solidColor(color: Color): Brush = SolidColor(color)

/** ImageVector.Builder for a vector icon (MainScreen's hand-built icons). */
@JvmName("ImageVectorBuilder")
fun imageVectorBuilder(name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float,
    autoMirror: Boolean) = ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, autoMirror = autoMirror)

/** ImageVector.Builder.addPath as the material icons add a path: filled with fill, no stroke. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush) =
    builder.addPath(pathData, fill = fill, strokeLineJoin = StrokeJoin.Bevel)

/** Modifier.height (app.contacts.ContactsScreen and InviteScreenContent). */
@JvmName("height")
fun height(modifier: Modifier, height: Dp) = modifier.layoutHeight(height)

/** Modifier.width (app.contacts.InviteScreenContent). */
@JvmName("width")
fun width(modifier: Modifier, width: Dp) = modifier.layoutWidth(width)

/** Modifier.heightIn with only a maximum (app.contacts.ContactsScreen). */
@JvmName("heightIn")
fun heightIn(modifier: Modifier, max: Dp) = modifier.layoutHeightIn(max = max)

/** ColorScheme.primary (app.contacts.InviteScreenContent). */
@JvmName("primary")
fun primary(scheme: ColorScheme): Color = scheme.primary

/** lightColorScheme with the app's six colors; every other slot keeps its default (app.contacts.AppTheme). */
@JvmName("lightColorScheme")
fun lightColorScheme(primary: Color, onPrimary: Color, background: Color, onBackground: Color, surface: Color,
    onSurface: Color) = materialLightColorScheme(primary = primary, onPrimary = onPrimary, background = background,
    onBackground = onBackground, surface = surface, onSurface = onSurface)
