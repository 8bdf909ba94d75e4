package font

/** Which font styles may be synthesized when the font lacks them (a bit set; 65535 = all). */
class FontSynthesisValue(@JvmField val value: Int)
