package app.screens2

/**
 * options is a separate list of string lists, so nothing here ties its length to questions.
 */
data class QuestionnaireSpec(
    val title: String,
    val intro: String,
    val questions: List<QuestionSpec>,
    val options: List<List<String>>,
)
