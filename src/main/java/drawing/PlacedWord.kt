package drawing

import gemini.StyledWord

/**
 * A word measured for drawing at [textSize]: [inset] is the ink's start past the pen position,
 * [advance] the width it takes in its line. A rotated word stands on the baseline: [lift] is its
 * ink length and [rotatedBaseline] how far its baseline sits from the line position.
 */
class PlacedWord(
    @JvmField val word: StyledWord,
    @JvmField val textSize: Float,
    @JvmField val inset: Float,
    @JvmField val lift: Float,
    @JvmField val rotatedBaseline: Float,
    @JvmField val advance: Float,
)
