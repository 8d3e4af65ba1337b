package app.screens2

/** The steps of an exposure session: rating before, the timed exposure, rating after. */
enum class ExposurePhase { BEFORE, DURING, AFTER }
