/*
 * Checks that Smilies.toSpannable turns emoji codes in text into image spans. One test checks the
 * position, image and size of each span at a set font size, and that unknown or broken codes get
 * none. The other expects every code in the picker to give exactly one span with that cell's
 * image.
 */
package es.selnedor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.GridView;
import android.widget.ListAdapter;

import es.selnedor.R;
import es.selnedor.activity.EmojisActivity;
import es.selnedor.adapter.DataEmojis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SmiliesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Smilies keeps its settings for the process, and each test runs in a new application. */
    @Before
    public void forgetSettings() {
        // Clearing the cached settings makes the next call read the preferences of this test's
        // application.
        ReflectionHelpers.setStaticField(Smilies.class, "_settings", null);
    }

    private static ImageSpan[] spans(SpannableString text) {
        return text.getSpans(0, text.length(), ImageSpan.class);
    }

    @Test
    public void codesBecomeImagesSizedByTheFontSize() {
        // commit writes at once, so Smilies reads 12 instead of the default 14.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("fontsize", 12).commit();
        SpannableString text = new SpannableString("hola (abrazo) amigo :-) de (=chile)!");
        // The same object comes back, so the spans are added to the text that was passed in.
        assertSame(text, Smilies.toSpannable(text, context));

        ImageSpan[] spans = spans(text);
        assertEquals(3, spans.length);
        // (abrazo) covers offsets 5 to 13 after "hola ", :-) covers 20 to 23, and (=chile) covers
        // 27 to 35.
        int[][] expected = {
                {5, 13, R.drawable.emo_abrazo}, {20, 23, R.drawable.emo_jeje}, {27, 35, R.drawable.emo_chile}};
        for (int[] code : expected) {
            ImageSpan span = text.getSpans(code[0], code[1], ImageSpan.class)[0];
            assertEquals(code[0], text.getSpanStart(span));
            assertEquals(code[1], text.getSpanEnd(span));
            assertEquals(code[2], shadowOf(span.getDrawable()).getCreatedFromResId());
            // At font size 12, every image is drawn 36 pixels square.
            assertEquals(new Rect(0, 0, 36, 36), span.getDrawable().getBounds());
        }
        // An unknown code like (nada) and a code broken by a space give no spans.
        assertEquals(0, spans(Smilies.toSpannable("hola (nada) : ) amigo", context)).length);
    }

    @Test
    public void everyPickerCodeIsDrawnAsItsCell() {
        EmojisActivity picker = Robolectric.setupActivity(EmojisActivity.class);
        ListAdapter cells = ((GridView) picker.findViewById(R.id.emoj_gridview)).getAdapter();
        for (int i = 0; i < cells.getCount(); i++) {
            DataEmojis cell = (DataEmojis) cells.getItem(i);
            ImageSpan[] spans = spans(Smilies.toSpannable(cell.nameEmojis, context));
            // The code is used as the assertion message, so a failure names the code that drew
            // wrongly.
            assertEquals(cell.nameEmojis, 1, spans.length);
            assertEquals(cell.nameEmojis, cell.imgEmojis,
                    shadowOf(spans[0].getDrawable()).getCreatedFromResId());
        }
    }
}
