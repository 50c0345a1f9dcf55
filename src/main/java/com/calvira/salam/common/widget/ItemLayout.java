/*
 * Builds a settings-style row by inflating item_layout into this LinearLayout and caching its
 * children: a left label, right content text, a right icon, an unread count badge, an unread dot
 * and a divider. The XML constructor styles those children from the ItemLayout attributes, with
 * defaults where an attribute is missing. The public setters then update single children at
 * runtime. Every setter reaches a cached child, so initViews must have run first, and both
 * constructors call it.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ScreenUtils;

public class ItemLayout extends LinearLayout {

    /**
     * Assigned before initViews in both constructors, because initViews inflates through this
     * context.
     */
    private Context context;

    private TextView leftTextView;
    private TextView contentTextView;
    private ImageView iconImageView;
    private TextView unReadCountView;
    private View unReadDotView;
    private View dividerView;

    /**
     * Code-only constructor: it inflates the children but applies no attribute defaults, so
     * colours, padding and divider stay as the layout file sets them.
     */
    public ItemLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The children must exist before the attributes below are applied to them.
        initViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);

        // The fallback colours come from app resources and are used only when the XML does not set
        // the attribute.
        int leftTextColor = typedArray.getColor(R.styleable.ItemLayout_leftTextColor, getResources().getColor(R.color.blackstandard_color));
        Drawable leftDrawable = typedArray.getDrawable(R.styleable.ItemLayout_leftDrawable);
        // The default compound-drawable padding is 10dp, converted to pixels for this screen.
        int leftPadding = typedArray.getDimensionPixelSize(R.styleable.ItemLayout_leftPadding, ScreenUtils.dpToPx(context, 10.0F));
        Drawable iconSrc = typedArray.getDrawable(R.styleable.ItemLayout_icon_src);
        int ownLineColor = typedArray.getColor(R.styleable.ItemLayout_line_color, getResources().getColor(R.color.border));
        int contentTextColor = typedArray.getColor(R.styleable.ItemLayout_contentTextColor, getResources().getColor(R.color.gray_color));
        boolean visibility = typedArray.getBoolean(R.styleable.ItemLayout_visibility, true);
        boolean hasDivider = typedArray.getBoolean(R.styleable.ItemLayout_has_divider_line, true);
        // Read as a plain integer in sp. The default 0 means no override, and it only ever sizes
        // the left label.
        int textSize = typedArray.getInteger(R.styleable.ItemLayout_text_size_sp, 0);
        String leftText = typedArray.getString(R.styleable.ItemLayout_leftText);

        dividerView.setBackgroundColor(ownLineColor);
        if (iconSrc != null) {
            iconImageView.setImageDrawable(iconSrc);
        }
        // This runs after icon_src is applied, so visibility=false clears the icon even when a
        // source was given.
        if (!visibility)
            iconImageView.setImageResource(0);

        leftTextView.setCompoundDrawablePadding(leftPadding);
        if (leftDrawable != null) {
            // A relative start drawable: left in left-to-right layouts, right in right-to-left
            // ones.
            leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
        }
        leftTextView.setTextColor(leftTextColor);
        contentTextView.setTextColor(contentTextColor);
        // A missing leftText keeps whatever text the inflated layout already holds.
        if (leftText != null) {
            leftTextView.setText(leftText);
        }
        if (textSize > 0) {
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        if (!hasDivider) {
            dividerView.setVisibility(GONE);
        }

        // The TypedArray is returned to the pool only after every attribute has been read, and it
        // must not be used after this.
        typedArray.recycle();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_layout, this);
        leftTextView = (TextView) findViewById(R.id.left_content);
        contentTextView = (TextView) findViewById(R.id.right_content);
        iconImageView = (ImageView) findViewById(R.id.right_icon);
        dividerView = findViewById(R.id.cell_divider_view);
        unReadCountView = (TextView) findViewById(R.id.unread_count_tx);
        unReadDotView = findViewById(R.id.unread_dot_view);
    }

    /**
     * Replaces all four relative compound drawables, so it also drops any leftDrawable set from
     * XML.
     */
    public void setLeftDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Returns the content text without leading or trailing whitespace. An empty view gives "".
     */
    public String getContent() {
        return contentTextView.getText().toString().trim();
    }

    public void setContent(int stringId) {
        contentTextView.setText(stringId);
    }

    /**
     * Null is ignored and the previous content stays. setLeftText(String) has no such check.
     */
    public void setContent(String content) {
        if (content == null) return;
        contentTextView.setText(content);
    }

    public void setLeftText(int stringId) {
        leftTextView.setText(stringId);
    }

    public void setLeftText(String left) {
        leftTextView.setText(left);
    }

    /**
     * String concatenation prints the double as Java does, so 3.0 shows "+3.0" and 2.5 shows
     * "+2.5". Zero, negatives and NaN (NaN > 0 is false) hide the badge.
     */
    public void setUnReadCount(double count) {
        if (count > 0) {
            unReadCountView.setVisibility(View.VISIBLE);
            unReadCountView.setText("+" + count);
        } else {
            unReadCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Integer form of the badge: 7 shows "+7", and zero or below hides it.
     */
    public void setUnReadCount(int count) {
        if (count > 0) {
            unReadCountView.setVisibility(View.VISIBLE);
            unReadCountView.setText("+" + count);
        } else {
            unReadCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the small unread dot, independent of the count badge.
     */
    public void setUnReadNotification(boolean isSetRedNotification) {
        unReadDotView.setVisibility(isSetRedNotification ? View.VISIBLE : View.GONE);
    }
}
