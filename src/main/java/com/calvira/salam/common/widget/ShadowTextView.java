/*
 * Text view that draws its text itself with a vertical two-colour gradient, centred by the text's
 * measured bounds. super.onDraw is not called, so no standard text drawing happens.
 */
package com.calvira.salam.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShadowTextView extends AppCompatTextView {

    private Rect textBounds = new Rect();

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowTextView(Context context) {
        super(context);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Despite its name, this holds the view height, which is the gradient's end y.
        int normalColor = getMeasuredHeight();
        Paint paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int[] colors = new int[]{0xFFFFE000, 0xFFFFB600};
        // The gradient runs from the top to the bottom of the view, from the first colour to the
        // second. The shader stays set on the view's paint after this call.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, normalColor, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(linearGradient);
        // Centres the text box. Example: width 200 and text width 80 give x 60. The baseline is
        // half the height plus half the text height, using integer division.
        canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
    }
}
