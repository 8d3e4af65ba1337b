package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The five grounding steps count down 5, 4, 3, 2, 1. pageIndexState indexes this list, so it must
 * stay within 0..4.
 */
val senses = listOf(
    GroundingStep(
        sense = "تشوفها",
        count = 5,
        prompt = "سمِّ ٥ حاجات تشوفها حواليك دلوقتي",
        helper = "أي حاجة: لون، شكل، ضلّ، خربشة على الحيطة.",
    ),
    GroundingStep(
        sense = "تلمسها",
        count = 4,
        prompt = "سمِّ ٤ حاجات تقدر تلمسها",
        helper = "خلي إيدك توصل لها فعلاً: قماش، خشب، حرارة، برودة.",
    ),
    GroundingStep(
        sense = "تسمعها",
        count = 3,
        prompt = "سمِّ ٣ أصوات تسمعها",
        helper = "حتى الأصوات البعيدة أو الخفيفة.",
    ),
    GroundingStep(
        sense = "تشمها",
        count = 2,
        prompt = "سمِّ ٢ ريحة تقدر تشمها",
        helper = "لو مفيش ريحة واضحة، قرّب إيدك من وشك.",
    ),
    GroundingStep(
        sense = "تتذوقها",
        count = 1,
        prompt = "حاجة واحدة تقدر تتذوقها",
        helper = "ريقك، مية، أي طعم في بقك.",
    ),
)

@Composable
fun GroundingContent(onBack: () -> Unit, onBreathing: () -> Unit) {
    // These states are remembered here and handed to both list builders, so the answers and the
    // page survive switching to the breathing view and back.
    val pageIndexState = remember {
        mutableIntStateOf(0)
    }
    val showBreathing =
        remember { mutableStateOf(false) }
    val pageState = remember {
        SnapshotStateList<String>()
    }
    val answerState =
        remember { mutableStateOf("") }
    // While showBreathing is true the breathing list replaces the step list, and the current page
    // index is kept.
    if (showBreathing.value) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = remember(onBack, onBreathing) {
                GroundingListContent(pageState, onBack, onBreathing, pageIndexState, answerState, showBreathing, 2)
            },
        )
    } else {
        val step =
            senses[pageIndexState.intValue]
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(onBack, step) {
                GroundingListContent(onBack, pageIndexState, step, answerState, pageState, showBreathing, 3)
            },
        )
    }
}
