/*
 * Builds one styled CharSequence from text pieces and matching style entries. buildSpannedText
 * walks the strings in order and colours each piece. When the piece's entry has both a non-zero
 * size and a typeface, it also gets that typeface and an absolute size, and the pieces are
 * appended in order. On Android P and later the platform TypefaceSpan takes a Typeface directly,
 * and earlier versions use CustomTypefaceSpan.
 */
package app.ui.widget;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class StyledText {
    public int color;
    public Typeface typeface;
    public int textSize;

    public StyledText() {
    }

    /**
     * The list needs at least as many entries as the array, or get(i) throws; extra entries are
     * ignored.
     */
    public CharSequence buildSpannedText(String[] strArr, ArrayList<StyledText> arrayList) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < strArr.length; i++) {
            SpannableString spannableString = new SpannableString(strArr[i]);
            // A size of 0 or a null typeface skips both spans, so the piece keeps the size and
            // font around it.
            if (!(arrayList.get(i).textSize == 0 || arrayList.get(i).typeface == null)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableString.setSpan(new TypefaceSpan(arrayList.get(i).typeface), 0, strArr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new CustomTypefaceSpan(arrayList.get(i).typeface), 0, strArr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The one-argument AbsoluteSizeSpan takes its size in pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(arrayList.get(i).textSize), 0, strArr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(new ForegroundColorSpan(arrayList.get(i).color), 0, strArr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append((CharSequence) spannableString);
        }
        return spannableStringBuilder;
    }

    public StyledText(int i, Typeface typeface2, int i2) {
        this.color = i;
        this.typeface = typeface2;
        this.textSize = i2;
    }

    /**
     * Sets only the colour: typeface stays null and size stays 0, so buildSpannedText applies just
     * a colour span.
     */
    public StyledText(int i) {
        this.color = i;
    }
}
