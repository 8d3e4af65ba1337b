package net.draletec.rifq.data

/** جهة اتصال في خطة الأمان: اسم ورقم هاتف اختياري. */
data class SafetyContact(val name: String, val phone: String = "")
