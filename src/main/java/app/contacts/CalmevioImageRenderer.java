/*
 * Builds a 1080×1080 share image inside a coroutine and returns it as a Bitmap. It fills a dark
 * base colour, centre-crops the decoded background bytes onto it, darkens it with a vertical
 * gradient, and can draw a seeded decorative frame. It then binary-searches the largest base text
 * size whose layout fits a centred box, draws each laid-out word, and finishes with an uppercase
 * reference label near the bottom. A hash of the session id seeds the frame randomness and, plus
 * fontOffset, picks the active typeface, so one session always gets the same frame and font.
 */
package app.contacts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import app.ui.util.AppHelpers;
import app.ui.util.IterableHelpers;
import bible.BibleVersion;
import drawing.CornerOrnament;
import drawing.FontSet;
import drawing.LayoutLine;
import drawing.LayoutMeasurer;
import drawing.PlacedWord;
import kotlin.NoWhenBranchMatchedException;
import gemini.StyledWord;
import gemini.TextCase;
import gemini.Verse;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import layout.LayoutHelpers;
import strings.StringHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * A two-argument suspend lambda: invoke builds a fresh copy through create and runs invokeSuspend,
 * which does all the drawing synchronously and returns the Bitmap as its result.
 */
public final class CalmevioImageRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalmevioState state;
    public final byte[] background;
    public final List lines;
    public final CalmevioViewModel viewModel;
    public final boolean decorated;
    /**
     * Added to the session-id hash before taking it modulo the typeface count, so stepping this
     * value by one moves to the next font in the list.
     */
    public final int fontOffset;

    public CalmevioImageRenderer(CalmevioState state, byte[] background, List lines, CalmevioViewModel viewModel, boolean decorated, int fontOffset, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.background = background;
        this.lines = lines;
        this.viewModel = viewModel;
        this.decorated = decorated;
        this.fontOffset = fontOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean decorated = this.decorated;
        int fontOffset = this.fontOffset;
        return new CalmevioImageRenderer(this.state, this.background, this.lines, this.viewModel, decorated, fontOffset, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CalmevioImageRenderer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CalmevioState calmevioState = this.state;
        BibleVersion translation = calmevioState.translation;
        String reference = calmevioState.reference;
        // Any translation other than KJV gets its short name appended to the label after two
        // spaces.
        if (translation != BibleVersion.KJV) {
            reference = StringHelpers.concat(reference, "  ", calmevioState.translation.shortName);
        }
        CalmevioViewModel calmevioViewModel = this.viewModel;
        FontSet fonts = (FontSet) calmevioViewModel.fontStore.fonts.getValue();
        String id = calmevioViewModel.sessionId;
        Intrinsics.checkNotNullParameter(id, "id");
        int seed;
        // An empty id gives seed 0. Otherwise the hash is XORed with its own upper 16 bits shifted
        // down, which mixes the high bits into the low ones.
        if (id.length() == 0) {
            seed = 0;
        } else {
            int hashCode = id.hashCode();
            seed = hashCode ^ hashCode >>> 16;
        }
        String sameId = calmevioViewModel.sessionId;
        Intrinsics.checkNotNullParameter(sameId, "id");
        int idHash;
        if (sameId.length() == 0) {
            idHash = 0;
        } else {
            int hashCode = sameId.hashCode();
            idHash = hashCode ^ hashCode >>> 16;
        }
        // idHash is computed exactly like seed from the same id, so the two values are equal.
        int fontIndex = idHash + this.fontOffset;
        List verseLines = this.lines;
        Intrinsics.checkNotNullParameter(verseLines, "lines");
        Intrinsics.checkNotNullParameter(reference, "reference");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
        // All drawing coordinates below assume this fixed 1080-pixel square.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#1B2A4A"));
        byte[] bytes = this.background;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for bytes it cannot decode, and then only the base colour
        // and gradient show. Crop example: a 1920×1080 image gives min 1080 and a source rect of
        // (420,0,1500,1080).
        if (decoded != null) {
            // Centre-crop the background to a square
            int min = Math.min(decoded.getWidth(), decoded.getHeight());
            canvas.drawBitmap(decoded,
                    new Rect((decoded.getWidth() - min) / 2, (decoded.getHeight() - min) / 2,
                    (decoded.getWidth() + min) / 2, (decoded.getHeight() + min) / 2), new Rect(0, 0, 1080, 1080),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        Paint shade = new Paint();
        // The top stop is fully transparent and the other stops sit at 55% and at the bottom edge;
        // CLAMP holds the end colours past the rect.
        shade.setShader(new LinearGradient(0f, 0f, 0f, 1080f, new int[]{0, 855638016, 1493172224}, new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, 1080f, 1080f, shade);
        boolean isDecorated = this.decorated;
        if (isDecorated) {
            // Every ornament draw pulls from this one seeded generator in a fixed order: four
            // corner waves first, then the ovals. Reordering or adding calls changes the whole
            // pattern for a given session.
            Random random = RandomKt.Random(seed);
            Paint ornamentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ornamentPaint.setColor(Color.parseColor("#F7F3EA"));
            float size = 1080;
            // With size 1080, margin is 54 px and stroke is 15 px.
            float margin = 0.05f * size;
            float stroke = size / 72;
            AppHelpers.drawSmoothedWave(canvas, ornamentPaint, random, margin, new CornerOrnament(size, stroke, 0));
            AppHelpers.drawSmoothedWave(canvas, ornamentPaint, random, margin, new CornerOrnament(size, stroke, 1));
            AppHelpers.drawSmoothedWave(canvas, ornamentPaint, random, margin, new CornerOrnament(size, stroke, 2));
            AppHelpers.drawSmoothedWave(canvas, ornamentPaint, random, margin, new CornerOrnament(size, stroke, 3));
            // Scatter small ovals along a random edge of the frame
            RectF oval = new RectF();
            // Each of 110 ovals gets a position along the edge in [0,1080), a depth of 8.1–48.6 px
            // in from the edge, a half length of 10.8–43.2 px, a half thickness of 2.16–7.56 px
            // and an alpha of 70–219. Edge 0 is the top, 1 the bottom, 2 the left and 3 the right;
            // ovals on left and right are turned vertical.
            for (int n = 0; n < 110; n++) {
                float along = random.nextFloat() * size;
                float depth = (random.nextFloat() * 0.75f + 0.15f) * margin;
                float halfLength = (random.nextFloat() * 0.03f + 0.01f) * size;
                float halfThickness = (random.nextFloat() * 0.005f + 0.002f) * size;
                ornamentPaint.setAlpha(random.nextInt(150) + 70);
                int edge = random.nextInt(4);
                if (edge != 0) {
                    if (edge != 1) {
                        if (edge != 2) {
                            float inner = size - depth;
                            oval.set(inner - halfThickness, along - halfLength, inner + halfThickness, along + halfLength);
                        } else {
                            oval.set(depth - halfThickness, along - halfLength, depth + halfThickness, along + halfLength);
                        }
                    } else {
                        float inner = size - depth;
                        oval.set(along - halfLength, inner - halfThickness, along + halfLength, inner + halfThickness);
                    }
                } else {
                    oval.set(along - halfLength, depth - halfThickness, along + halfLength, depth + halfThickness);
                }
                canvas.drawOval(oval, ornamentPaint);
            }
            ornamentPaint.setAlpha(255);
        }
        List typefaces = fonts.typefaces;
        // floorMod keeps the index in range even when fontIndex is negative: -1 with four
        // typefaces picks index 3.
        fonts.activeTypeface = (Typeface) typefaces.get(Math.floorMod(fontIndex, typefaces.size()));
        // Returning here also avoids the NoSuchElementException below. That exception is still
        // thrown when lines is non-empty but every verse has no words.
        if (verseLines.isEmpty()) {
            return bitmap;
        }
        float size = 1080;
        // The text box is 864×799.2 px with the frame and 928.8×864 px without it.
        float maxWidth = size * (isDecorated ? 0.8f : 0.86f);
        float maxHeight = (isDecorated ? 0.74f : 0.8f) * size;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        ArrayList words = new ArrayList<>();
        Iterator lineIterator = verseLines.iterator();
        while (lineIterator.hasNext()) {
            IterableHelpers.addAll(((Verse) lineIterator.next()).words, words);
        }
        ArrayList scales = new ArrayList<>(AppHelpers.collectionSizeOrTen(words));
        for (StyledWord word : (ArrayList<StyledWord>) words) {
            scales.add(Float.valueOf(LayoutHelpers.wordScale(word)));
        }
        Iterator minIterator = scales.iterator();
        if (!minIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float minScale = ((Number) minIterator.next()).floatValue();
        while (minIterator.hasNext()) {
            minScale = Math.min(minScale, ((Number) minIterator.next()).floatValue());
        }
        Iterator maxIterator = scales.iterator();
        if (!maxIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float maxScale = ((Number) maxIterator.next()).floatValue();
        while (maxIterator.hasNext()) {
            maxScale = Math.max(maxScale, ((Number) maxIterator.next()).floatValue());
        }
        // The measurer maps a base text size to a (width, height) Pair for the whole layout.
        LayoutMeasurer measurer = new LayoutMeasurer(verseLines, textPaint, fonts, minScale, maxScale, maxWidth);
        // Binary search for the largest base text size that fits the text box
        float high = 300.0f;
        float low = 56.0f;
        // low always holds the last size that fitted, or its start value of 56. high holds the
        // last size that did not fit. Twenty-four halvings shrink the 244-px interval to about
        // 0.00001 px, and if no size fits, low stays at 56.
        for (int step = 0; step < 24; step++) {
            float mid = (low + high) / 2.0f;
            Pair measured = (Pair) measurer.invoke(mid);
            float measuredWidth = ((Number) measured.getFirst()).floatValue();
            float measuredHeight = ((Number) measured.getSecond()).floatValue();
            if (measuredWidth <= maxWidth && measuredHeight <= maxHeight) {
                low = mid;
            } else {
                high = mid;
            }
        }
        ArrayList laidOut = LayoutHelpers.layoutLines(verseLines, textPaint, fonts, minScale, maxScale, maxWidth, low);
        double total = 0.0;
        for (LayoutLine line : (ArrayList<LayoutLine>) laidOut) {
            total += (double) line.height();
        }
        float textHeight = (float) total;
        // If even the final layout is too tall, it is redone at 56 × (maxHeight / textHeight),
        // with the ratio floored at 0.35. Example: textHeight 1000 and maxHeight 799.2 give a
        // ratio of 0.7992 and a base size of about 44.76; the smallest base size possible is 19.6.
        if (textHeight > maxHeight) {
            float ratio = maxHeight / textHeight;
            laidOut = LayoutHelpers.layoutLines(verseLines, textPaint, fonts, minScale, maxScale, maxWidth, (ratio < 0.35f ? 0.35f : ratio) * 56.0f);
            double retotal = 0.0;
            for (LayoutLine line : (ArrayList<LayoutLine>) laidOut) {
                retotal += (double) line.height();
            }
            textHeight = (float) retotal;
        }
        float left = (size - maxWidth) / 2.0f;
        // top starts where the stacked lines are vertically centred on the canvas.
        float top = (size - textHeight) / 2.0f;
        for (LayoutLine line : (ArrayList<LayoutLine>) laidOut) {
            // Ordinal 0 starts at the box's left edge, 1 centres the line on the whole canvas, and
            // 2 right-aligns it to the box's right edge. Any other ordinal throws.
            int ordinal = line.alignment.ordinal();
            float lineWidth = line.width;
            float start;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    start = left + maxWidth - lineWidth;
                } else {
                    start = (size - lineWidth) / 2.0f;
                }
            } else {
                start = left;
            }
            // Clamping keeps the line inside the box. A line wider than the box makes the upper
            // bound fall below left, so max() pins it to start at left.
            float x = RangesKt.coerceIn(start, left, Math.max(left, size - left - lineWidth));
            float lineHeight = line.height();
            float ascent = line.ascent;
            // Centres the glyph extent inside the line height. Example: height 100, ascent 70 and
            // descent 20 put the baseline 5 + 70 = 75 px below top.
            float baseline = (lineHeight - (line.descent + ascent)) / 2.0f + top + ascent;
            ArrayList placed = line.words;
            Iterator wordIterator = placed.iterator();
            int index = 0;
            while (wordIterator.hasNext()) {
                Object current = wordIterator.next();
                int nextIndex = index + 1;
                Object next = null;
                if (index < 0) {
                    AppHelpers.throwIndexOverflow();
                    throw null;
                }
                PlacedWord placedWord = (PlacedWord) current;
                textPaint.setTypeface(fonts.typefaceFor(placedWord.word.textCase));
                float textSize = placedWord.textSize;
                textPaint.setTextSize(textSize);
                StyledWord word = placedWord.word;
                TextCase caps = TextCase.caps;
                TextCase textCase = word.textCase;
                float spacing;
                // Words in the caps case get letter spacing of 0.18 em and are uppercased with
                // Locale.ROOT, so the device language cannot change the mapping.
                if (textCase == caps) {
                    spacing = 0.18f;
                } else {
                    spacing = 0.0f;
                }
                textPaint.setLetterSpacing(spacing);
                String text = word.text;
                if (textCase == caps) {
                    text = text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
                }
                boolean rotated = word.rotated;
                float inset = placedWord.inset;
                // A rotated word is drawn in a frame turned 90° clockwise about (x, baseline −
                // lift). save and restore keep that transform from reaching the next word.
                if (rotated) {
                    canvas.save();
                    canvas.translate(x, baseline - placedWord.lift);
                    canvas.rotate(90.0f);
                    canvas.drawText(text, -inset, -placedWord.rotatedBaseline, textPaint);
                    canvas.restore();
                } else {
                    canvas.drawText(text, x - inset, baseline, textPaint);
                }
                // After each word's advance, a gap of 0.16 × the larger of the two neighbouring
                // sizes is added. For example, sizes 80 and 120 give a 19.2 px gap. No gap follows
                // the last word.
                x += placedWord.advance;
                if (nextIndex >= 0 && nextIndex < placed.size()) {
                    next = placed.get(nextIndex);
                }
                PlacedWord following = (PlacedWord) next;
                if (following != null) {
                    // Gap between words scales with the larger of the two sizes
                    x = Math.max(textSize, following.textSize) * 0.16f + x;
                }
                index = nextIndex;
            }
            // top moves down by each line's full height, so the lines stack with no extra leading.
            top = line.height() + top;
        }
        textPaint.setTypeface(fonts.referenceTypeface);
        textPaint.setTextSize(44.0f);
        textPaint.setLetterSpacing(0.3f);
        String label = reference.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
        // The label is centred horizontally with its baseline at y 1028, 52 px above the bottom.
        // It is drawn even when the text was laid out in the smallest size.
        canvas.drawText(label, (size - textPaint.measureText(label)) / 2.0f, 1028.0f, textPaint);
        return bitmap;
    }
}
