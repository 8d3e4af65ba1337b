package app.screens2

/**
 * One questionnaire: every question shares the same options, whose order sets their scores.
 */
data class QuestionnaireSpec(
    val title: String,
    val subtitle: String,
    val questions: List<String>,
    val options: List<String>,
)
