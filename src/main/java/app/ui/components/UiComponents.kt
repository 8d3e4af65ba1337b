/*
 * Provides the shared Compose building blocks for the screens: a card, tappable card rows,
 * buttons, headers, muted text, a length-capped text field, an integer slider and a progress bar.
 * They read colours and type styles from MaterialTheme, so they follow the app theme. Several
 * names are thin aliases that forward to another function here, so a change to the target changes
 * every alias with it.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** The app's card: a full-width card whose content is a padded column. */
@Composable
fun RifqCard(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxWidth is appended to the caller's modifier, and the colour comes from containerColor,
    // which defaults to the theme surface.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        // Children stack in a column with 16 dp padding and 8 dp gaps, so callers do not need to
        // add their own spacing.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/** [RifqCard] under the name that the list screens use. */
@Composable
fun surfaceContainer(
    modifier: Modifier = Modifier,
    tone: Color = MaterialTheme.colorScheme.surface,
    content: @Composable ColumnScope.() -> Unit,
) = RifqCard(modifier, tone, content)

/** A card for tips and notes. */
@Composable
fun infoCard(content: @Composable ColumnScope.() -> Unit) = RifqCard(content = content)

/** A card row that opens another screen; the chevron points forward in RTL. */
@Composable
fun NavRow(text: String, onClick: () -> Unit) {
    // Card's onClick makes the whole card the tap target.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the spare width, which pushes the chevron to the row's
            // end.
            Text(text, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text("‹", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** A menu card: icon, title and subtitle, an optional badge, and a forward chevron. */
@Composable
fun settingsCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: String? = null,
) {
    // The whole card is clickable, and fillMaxWidth is appended to the caller's modifier.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative with no description, so the title and subtitle carry the
            // meaning for screen readers.
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            // The badge is drawn only when one is given, just before the chevron.
            if (badge != null) {
                Text(badge, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
            Text("‹", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** The outlined button used for most actions, "back" included. */
@Composable
fun ctaButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Outlined, and always enabled.
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }
}

/**
 * RifqButton goes through ctaButton, so it is outlined, not filled.
 */
@Composable
fun RifqButton(text: String, onClick: () -> Unit) = ctaButton(text, onClick)

/**
 * The same outlined button, which also passes the caller's modifier on.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = ctaButton(text, onClick, modifier)

/** The filled button for the main action of a screen or card. */
@Composable
fun filledActionButton(label: String, onAction: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // When enabled is false, the button is greyed out and does not respond to taps.
    Button(onClick = onAction, modifier = modifier, enabled = enabled) { Text(label) }
}

/**
 * The filled variant, with no way to disable it.
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    filledActionButton(text, onClick, modifier)

/** One choice of a row of options: filled while it is the active one, outlined otherwise. */
@Composable
fun textActionButton(label: String, onAction: () -> Unit, isActive: Boolean, modifier: Modifier = Modifier) {
    // The two branches are different composables, so switching isActive swaps the button instead
    // of restyling it. Both call the same onAction.
    if (isActive) {
        Button(onClick = onAction, modifier = modifier) { Text(label) }
    } else {
        OutlinedButton(onClick = onAction, modifier = modifier) { Text(label) }
    }
}

/** A screen's title and subtitle, with a back button when [onBack] is given. */
@Composable
fun titledRowWithAction(title: String, subtitle: String, onBack: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The back arrow appears only when onBack is not null.
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "رجوع")
            }
        }
        // The text column takes the remaining width next to the optional arrow.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A screen's title beside its icon, with a back button. */
@Composable
fun ScreenHeader(title: String, icon: ImageVector, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike titledRowWithAction, this header always shows the back arrow.
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "رجوع")
        }
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** A section header with an optional muted line below it. */
@Composable
fun headerWithDescription(title: String, subtitle: String? = null) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // The muted line is drawn only when a subtitle is given.
        if (subtitle != null) {
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The value is shown as the muted line under the label.
 */
@Composable
fun summaryInfoRow(label: String, value: String) = headerWithDescription(label, value)

/** A muted paragraph, e.g. a note or disclaimer. */
@Composable
fun subtitleText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

/** A small muted line, e.g. an empty-list message. */
@Composable
fun captionText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

/** A labelled text field that keeps at most [maxLength] characters. */
@Composable
fun textInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    placeholder: String? = null,
) {
    // Each change is cut to maxLength before it reaches the caller, pasted text included, so with
    // 80 a 100-character paste keeps the first 80. maxLines of 1 also makes the field single-line,
    // and the placeholder slot stays null when none is given.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = maxLines == 1,
        maxLines = maxLines,
    )
}

/**
 * Forwards every argument unchanged to textInputField.
 */
@Composable
fun labeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    placeholder: String? = null,
) = textInputField(label, value, onValueChange, modifier, maxLines, maxLength, placeholder)

/** A whole-number slider over [range] under its label and value, with an optional hint. */
@Composable
fun RatingSlider(
    label: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    range: IntRange = 0..10,
    hint: String? = null,
) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, style = MaterialTheme.typography.titleSmall)
            // The current value is shown at the row's end in the primary colour.
            Text(value.toString(), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
        }
        // steps counts the stops between the two ends, so last - first - 1 gives one stop per
        // whole number: 0..10 gives 9 steps and 11 positions. The slider's float is rounded to the
        // nearest whole number before onValueChange.
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
            steps = range.last - range.first - 1,
        )
        if (hint != null) {
            Text(hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A bar showing [progress] out of [max]. */
@Composable
fun ProgressIndicator(progress: Int, max: Int) {
    // A max of zero or less draws an empty bar instead of dividing by it. Otherwise the fill is
    // progress over max, so 3 of 4 gives 0.75.
    LinearProgressIndicator(
        progress = { if (max > 0) progress.toFloat() / max else 0f },
        modifier = Modifier.fillMaxWidth(),
    )
}
