/*
 * Keeps a fixed, in-memory directory of crisis and emergency phone lines grouped by country code,
 * plus a short list of grounding steps. Lookups go through countryFor, which matches the code
 * against the countries list and falls back to defaultCountry. supportLineFor builds on countryFor
 * to pick a single line for a code. All values are built once, when the object is initialised, and
 * nothing here changes them afterwards.
 */
package app.briviren

object EmergencyDirectory {
    /**
     * Egypt entry, also placed first in countries, so countryFor returns this same instance for
     * "EG" and for any unknown code. Its first line is not flagged as an emergency and has a
     * number, so supportLineFor("EG") returns it. The last line leaves availability and
     * isEmergency at their defaults, empty and false.
     */
    val defaultCountry: CountryLines =
        CountryLines(
            code = "EG",
            name = "مصر",
            lines =
                listOf(
                    CrisisLine(
                        "الأمانة العامة للصحة النفسية وعلاج الإدمان",
                        "16328",
                        "خط الدعم النفسي الرسمي التابع لوزارة الصحة، مجاني وسرّي.",
                        availability = "على مدار الساعة",
                    ),
                    CrisisLine(
                        "الإسعاف",
                        "123",
                        "للحالات الطبية العاجلة والخطر المباشر على الحياة.",
                        "على مدار الساعة",
                        true,
                    ),
                    CrisisLine(
                        "الشرطة",
                        "122",
                        "عند وجود خطر أو عنف أو تهديد للسلامة.",
                        "على مدار الساعة",
                        true,
                    ),
                    CrisisLine(
                        "خط نجدة الطفل",
                        "16000",
                        "للأطفال والمراهقين المعرّضين للإيذاء أو الخطر — المجلس القومي للطفولة والأمومة.",
                        availability = "على مدار الساعة",
                    ),
                    CrisisLine(
                        "خط مساندة المرأة",
                        "15115",
                        "المجلس القومي للمرأة، لدعم النساء المعرّضات للعنف.",
                    ),
                ),
        )

    /**
     * The run block keeps the per-country vals local to this initializer. Every code in the list
     * is distinct, so countryFor's firstOrNull never has to choose between duplicates.
     */
    val countries: List<CountryLines> =
        run {
            // The first line is a non-emergency line with a number, so supportLineFor("SA")
            // returns it.
            val saudi =
                CountryLines(
                    code = "SA",
                    name = "السعودية",
                    lines =
                        listOf(
                            CrisisLine(
                                "مركز الاستشارات النفسية — وزارة الصحة",
                                "937",
                                "الخط الصحي الموحّد، يشمل الاستشارات النفسية.",
                                availability = "على مدار الساعة",
                            ),
                            CrisisLine(
                                "الهلال الأحمر",
                                "997",
                                "للحالات الطبية العاجلة.",
                                isEmergency = true,
                            ),
                            CrisisLine(
                                "الطوارئ الموحّد",
                                "911",
                                "للطوارئ في المدن الكبرى.",
                                isEmergency = true,
                            ),
                        ),
                )
            // The support number is stored with a space inside it. It is still not blank, so
            // supportLineFor("AE") picks it.
            val emirates =
                CountryLines(
                    code = "AE",
                    name = "الإمارات",
                    lines =
                        listOf(
                            CrisisLine(
                                "خط الدعم النفسي — وزارة الصحة ووقاية المجتمع",
                                "800 4673",
                                "خط دعم نفسي مجاني.",
                            ),
                            CrisisLine(
                                "الإسعاف",
                                "998",
                                "للحالات الطبية العاجلة.",
                                isEmergency = true,
                            ),
                            CrisisLine(
                                "الشرطة",
                                "999",
                                "عند وجود خطر مباشر.",
                                isEmergency = true,
                            ),
                        ),
                )
            // Two lines; supportLineFor("JO") returns the first, non-emergency one.
            val jordan =
                CountryLines(
                    code = "JO",
                    name = "الأردن",
                    lines =
                        listOf(
                            CrisisLine(
                                "الخط الوطني للصحة النفسية",
                                "110",
                                "خط الدعم النفسي الوطني.",
                            ),
                            CrisisLine(
                                "الطوارئ",
                                "911",
                                "للحالات العاجلة والخطر المباشر.",
                                isEmergency = true,
                            ),
                        ),
                )
            // Catch-all entry whose only line has a blank number and is flagged as an emergency.
            // For "XX", supportLineFor finds no match and falls back to lines.first(), returning
            // this line with an empty number, so any caller that dials must check for it. Because
            // of that fallback, every country must keep at least one line or first() throws.
            val other =
                CountryLines(
                    code = "XX",
                    name = "دولة أخرى",
                    lines =
                        listOf(
                            CrisisLine(
                                name = "طوارئ بلدك",
                                number = "",
                                description = "استخدم رقم الطوارئ المحلي في بلدك، أو توجّه إلى أقرب قسم استقبال وطوارئ.",
                                isEmergency = true,
                            )
                        ),
                )
            // defaultCountry is included by reference, so the Egypt entry here and the fallback
            // are the same object.
            listOf(defaultCountry, saudi, emirates, jordan, other)
        }

    /**
     * Five fixed instruction strings in a set order, independent of any country code.
     */
    val groundingSteps: List<String> =
        listOf(
            "لا تبقَ وحدك الآن. اتصل بشخص تثق به أو اذهب إلى مكان فيه ناس.",
            "أبعد عنك أي وسيلة قد تؤذيك، واطلب من شخص آخر أن يحتفظ بها مؤقتًا.",
            "أجّل أي قرار كبير. الألم الشديد يضيّق الرؤية، وهو يتغير مع الوقت والمساعدة.",
            "تنفّس ببطء ٦ مرات: شهيق ٤ ثوانٍ، حبس ثانيتين، زفير ٦ ثوانٍ.",
            "اشرب ماءً بارداً أو اغسل وجهك؛ هذا يساعد الجسم على النزول من ذروة الاستثارة.",
        )

    // Falls back to Egypt when the code is unknown
    fun countryFor(code: String): CountryLines =
        countries.firstOrNull { it.code == code } ?: defaultCountry

    // First non-emergency line that has a number, otherwise the country's first line
    fun supportLineFor(code: String): CrisisLine =
        countryFor(code).lines.firstOrNull { !it.isEmergency && it.number.isNotBlank() }
            ?: countryFor(code).lines.first()
}
