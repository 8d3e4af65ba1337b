package app.screens2

/** One step of the 5-4-3-2-1 exercise: how many things to name with which sense, with a prompt and a hint. */
data class GroundingStep(val sense: String, val count: Int, val prompt: String, val helper: String)
