/*
 * Builds styled text for gift, game and room messages by appending pieces to a SpannableString or
 * SpannableStringBuilder and covering placeholder characters with image spans. A placeholder is a
 * space, an "i", or a whole "x"/"X" count string. The create* and build* methods return the text
 * for the caller to place, while the show* and set* methods write the result straight into the
 * given TextView. Gift counts and gift numbers are looked up in fixed tables of drawables, and a
 * value missing from a table falls back to colored, bold, italic monospace text. Remote images are
 * drawn by RemoteImageSpan at a size converted from sp to pixels.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.widget.CenteredImageSpan;
import com.calvira.salam.common.widget.RemoteImageSpan;

public class SpanUtils {
    
    /**
     * Returns a one-character string whose space is drawn as the icon, sized to the drawable's
     * minimum width and height and loaded through the application instance rather than a caller
     * context.
     */
    public static SpannableString createIconSpan(int iconResId) {
        final SpannableString sp = new SpannableString(" "); // 用空格作为图片占位
        Drawable drawable = ResourceCompat.getDrawableCompat(BaseApplication.getInstance(), iconResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ImageSpan span = new ImageSpan(drawable);
        sp.setSpan(span, 0, 1, 1); // 图片替换文本
        return sp;
    }
    
    /**
     * Returns "x" plus the count. Counts 1, 2, 6, 12, 66 and 188 have their own artwork, which
     * covers the whole text, so "x12" shows only the 12 image.
     */
    public static SpannableString createGiftCountSpan(Context context, int count) {
        SpannableString sp = new SpannableString("x" + count);
        
        final int iconResId;
        switch (count) {
            case 1:
                iconResId = R.drawable.ic_gift_count_1;
                break;
            case 2:
                iconResId = R.drawable.ic_gift_count_2;
                break;
            case 6:
                iconResId = R.drawable.ic_gift_count_6;
                break;
            case 12:
                iconResId = R.drawable.ic_gift_count_12;
                break;
            case 66:
                iconResId = R.drawable.ic_gift_count_66;
                break;
            case 188:
                iconResId = R.drawable.ic_gift_count_188;
                break;
            // Any other count, e.g. 5, keeps the visible text "x5" and is styled instead in the
            // else branch.
            default:
                iconResId = 0;
                break;
        }
        if (iconResId != 0) {
            Drawable drawable = ResourceCompat.getDrawableCompat(context, iconResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            // The span runs to sp.length() rather than 1 because "x" and all the digits must be
            // hidden behind one image.
            sp.setSpan(span, 0, sp.length(), 1); // 图片替换文本
        } else {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fcfac234")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 粗体
            sp.setSpan(new StyleSpan(Typeface.ITALIC), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TypefaceSpan("monospace"), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
    
    /**
     * Produces "sender noticeText receiver i" followed by the gift number span. The notice text is
     * the broadcast_gift_notice resource filled with the room name and tinted, and the final "i"
     * is replaced by the gift image loaded from the broadcast's gift URL.
     */
    public static SpannableStringBuilder buildGiftBroadcastText(TextView textView, GiftBroadcastMessage giftBroadcast) {
        SpannableStringBuilder builder = new SpannableStringBuilder(giftBroadcast.getFullSenderName());
        builder.append(" ");
        SpannableString spannable = new SpannableString(
            StringFormatter.formatResourceWithLocale(R.string.broadcast_gift_notice, new Object[]{giftBroadcast.getFullRoomName()}));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc742")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        builder.append(" ");
        builder.append(giftBroadcast.getFullReceiverName());
        // The trailing "i" is the placeholder the remote image covers, and the span below targets
        // exactly this last character, so nothing may be appended between this line and setSpan.
        builder.append(" i");
        
        // The TextView is passed so the span can redraw it once the remote image arrives; the
        // image is 50 sp converted to pixels.
        RemoteImageSpan imageSpan = new RemoteImageSpan(BaseApplication.getInstance(), giftBroadcast.getGift_url(), textView, ScreenUtils.spToPx(BaseApplication.getInstance(), 50), 33);
        if (builder.length() > 0) {
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // Appended after the image span is set, so the gift number text or icon follows the image.
        builder.append(createGiftNumberSpan(giftBroadcast.getGift_number()));
        
        return builder;
    }
    
    /**
     * Covers the characters of str from index imageSize up to index drawableResId with a 30 sp
     * remote image; if either index is negative the string comes back without the span.
     */
    public static SpannableStringBuilder buildRemoteImageText(TextView textView, String str, String url, int imageSize, int drawableResId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        RemoteImageSpan imageSpan = new RemoteImageSpan(BaseApplication.getInstance(), url, textView, ScreenUtils.spToPx(BaseApplication.getInstance(), 30), 33);
        if (imageSize >= 0 && drawableResId >= 0) {
            builder.setSpan(imageSpan, imageSize, drawableResId, 1);
        }
        return builder;
    }
    
    /**
     * Event type 1 gives the game_start text with the user name, and type 5 the game_tip text with
     * the user name and an end text. Any other type shows an empty message, still followed by the
     * gift image and count.
     */
    public static void showGameRecord(Context context, TextView textView, GameRecord gameRecord) {
        String message;
        int type = gameRecord.getEvent_type();
        switch (type) {
            case 1:
                message = StringFormatter.formatResourceWithLocale(R.string.game_start, new Object[]{gameRecord.getUser_name()});
                break;
            case 5:
                message = StringFormatter.formatResourceWithLocale(R.string.game_tip, new Object[]{gameRecord.getUser_name(), getEndText(gameRecord.getEnd_id())});
                break;
            default:
                message = "";
                break;
        }
        
        showTextWithGiftImage(context, textView, message, gameRecord.getGift_avatar(), gameRecord.getGift_number());
    }
    
    /**
     * Lays out "winner [gesture]  verdict  loser [gesture]", where each gesture is an "i" drawn as
     * the drawable chosen by getTipResId, sized to its intrinsic dimensions and aligned to the
     * text baseline.
     */
    public static void showFingerGuessingResult(Context context, TextView view, SalamRoomMessage.FingerGuessing.Result result) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append(result.getWinner_name());
        builder.append(" ");
        
        SpannableString winnerImageSpanned = new SpannableString("i");
        Drawable winnerDrawable = context.getResources().getDrawable(getTipResId(result.getWinner_tip()));
        winnerDrawable.setBounds(0, 0, winnerDrawable.getIntrinsicWidth(), winnerDrawable.getIntrinsicHeight());
        ImageSpan winnerImageSpan = new ImageSpan(winnerDrawable, ImageSpan.ALIGN_BASELINE);
        winnerImageSpanned.setSpan(winnerImageSpan, 0, winnerImageSpanned.length(), 1);
        builder.append(winnerImageSpanned);
        builder.append("  ");
        // A winner or loser value of "0" selects the draw text; otherwise the gg_game_tip text is
        // placed between the two names.
        if ("0".equals(result.getWinner()) || "0".equals(result.getLoser())) {
            builder.append(context.getString(R.string.gg_game_draw));
        } else {
            builder.append(context.getString(R.string.gg_game_tip));
        }
        builder.append("  ");
        builder.append(result.getLoser_name());
        builder.append(" ");
        
        SpannableString loserImageSpanned = new SpannableString("i");
        Drawable loserDrawable = context.getResources().getDrawable(getTipResId(result.getLoser_tip()));
        loserDrawable.setBounds(0, 0, loserDrawable.getIntrinsicWidth(), loserDrawable.getIntrinsicHeight());
        ImageSpan loserImageSpan = new ImageSpan(loserDrawable, ImageSpan.ALIGN_BASELINE);
        loserImageSpanned.setSpan(loserImageSpan, 0, winnerImageSpanned.length(), 1);
        builder.append(loserImageSpanned);
        
        view.setText(builder);
    }
    
    /**
     * Maps tip "1", "2" and "3" to the stone, scissors and paper drawables; null or any other
     * value falls back to stone.
     */
    private static int getTipResId(String tip) {
        int resId;
        if ("1".equals(tip)) {
            resId = R.drawable.gg_stone;
        } else if ("2".equals(tip)) {
            resId = R.drawable.gg_scissors;
        } else if ("3".equals(tip)) {
            resId = R.drawable.gg_paper;
        } else {
            resId = R.drawable.gg_stone;
        }
        return resId;
    }
    
    /**
     * End types 1 and 2 have their own strings; every other value, including 0 and negatives, uses
     * game_end_3.
     */
    private static String getEndText(int type) {
        return UserUtils.getStringById(type == 1 ? R.string.game_end_1 : (type == 2 ? R.string.game_end_2 : R.string.game_end_3));
    }
    
    /**
     * Shows text, a space and count, coloring the space and the digits. For text "Fans" and count
     * 12 the builder is "Fans 12" of length 7, and the span runs from 4 to (4 + 2) + 1 = 7, the
     * end of the text.
     */
    public static void showTextWithCount(Context context, TextView textView, String text, int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(" ");
        
        SpannableString atomSpannable = new SpannableString(String.valueOf(count));
        builder.append(atomSpannable);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.salam_accent_50)), text.length(), (text + count).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        
    }
    
    /**
     * Same layout as showTextWithSizedImage with the image fixed at 14 sp: text, a space, the
     * remote gift image on an "i", then the count span from createGiftCountSpan.
     */
    public static void showTextWithGiftImage(Context context, TextView textView, String text, String url, int giftNumber) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(" ");
        SpannableString spannable = new SpannableString("i");
        RemoteImageSpan imageSpan = new RemoteImageSpan(context, url, textView, ScreenUtils.spToPx(BaseApplication.getInstance(), 14), 33);
        spannable.setSpan(imageSpan, 0, spannable.length(), 1);
        builder.append(spannable);
        builder.append(createGiftCountSpan(context, giftNumber));
        textView.setText(builder);
    }
    
    /**
     * sizeSp is converted to pixels for the remote image; the count still comes from
     * createGiftCountSpan, so only the counts listed there get artwork.
     */
    public static void showTextWithSizedImage(Context context, TextView textView, String text, String url, int giftNumber, int sizeSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(" ");
        SpannableString spannable = new SpannableString("i");
        RemoteImageSpan imageSpan = new RemoteImageSpan(context, url, textView, ScreenUtils.spToPx(BaseApplication.getInstance(), sizeSp), 33);
        spannable.setSpan(imageSpan, 0, spannable.length(), 1);
        builder.append(spannable);
        builder.append(createGiftCountSpan(context, giftNumber));
        textView.setText(builder);
    }
    
    public static void setUnderline(TextView view) {
        // OR-ing the flag keeps the paint's existing flags while adding the underline.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    
    public static void setRightDrawable(TextView view, int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
    
    /**
     * Orientation 0 places the drawable at the start, 1 at the end, 2 on top and 3 at the bottom,
     * in relative terms; other values change nothing. Each call sets all four positions, so
     * drawables already on the other sides are removed, and a resId of 0 or below clears every
     * side.
     */
    public static void setCompoundDrawable(TextView view, int resId, int orientation) {
        Drawable drawable = null;
        if (resId > 0) {
            drawable = ResourceCompat.getDrawableCompat(view.getContext(), resId);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, 0, 0);
        }
        if (orientation == 0) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else if (orientation == 1) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else if (orientation == 3) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
        } else if (orientation == 2) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        }
    }
    
    public static void setTextColorRange(TextView view, int start, int end, int colorId) {
        // toString() drops any spans already on the text, so only the new color span survives; a
        // negative start or end still rewrites the text without its old spans.
        CharSequence source = view.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        Context context = view.getContext();
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceCompat.getColorCompat(context, colorId));
        if (start >= 0 && end >= 0) {
            // INCLUSIVE_INCLUSIVE lets characters later inserted at either edge of the range take
            // the color too.
            builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        view.setText(builder);
    }
    
    /**
     * size is read as dp and converted to pixels before AbsoluteSizeSpan receives it; like
     * setTextColorRange, this rebuilds from the plain text and drops earlier spans.
     */
    public static void setTextSizeRange(TextView view, int start, int end, int size) {
        CharSequence source = view.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        Context context = view.getContext();
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenUtils.dpToPx(context, size));
        if (start >= 0 && end >= 0) {
            // INCLUSIVE_EXCLUSIVE extends the size to text inserted at the start of the range but
            // not at its end.
            builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
    }


    
    /**
     * Each icon covers the builder's current last character, and three spaces are appended between
     * icons so the next icon has a fresh space to cover. With welcome "Hi" and three icons, the
     * icons sit on indexes 2, 5 and 8 of a 9-character string; an empty array leaves just the
     * trailing space.
     */
    public static void showGiftIcons(TextView view, String welcome, int[] resIds) {
        SpannableStringBuilder builder = new SpannableStringBuilder(welcome);
        builder.append(" ");

        if (builder.length() > 0) {
            for (int i = 0; i < resIds.length; i++) {
                Drawable drawable = ResourceCompat.getDrawableCompat(BaseApplication.getInstance(), resIds[i]);
                drawable.setBounds(0, 10, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                if (builder.length() > 0) {
                    builder.setSpan(span, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i < resIds.length - 1) { // 图标之间加 3 个空格
                    builder.append("   ");
                }
            }

        }

        view.setText(builder);
    }
    /**
     * Returns the drawable for a gift id in the fixed table, or 0 for ids not listed, which
     * createGiftNumberSpan treats as no icon.
     */
    public static int getGiftIconResId(int giftId) {
        int iconResId;
        switch (giftId) {
            case 1:
                iconResId = R.drawable.ic_menu_icon_gift_usd_1;
                break;
            case 7:
                iconResId = R.drawable.ic_menu_icon_gift_usd_7;
                break;
            case 10:
                iconResId = R.drawable.ic_menu_icon_gift_usd_10;
                break;
            case 17:
                iconResId = R.drawable.ic_menu_icon_gift_usd_17;
                break;
            case 38:
                iconResId = R.drawable.ic_menu_icon_gift_usd_38;
                break;
            case 66:
                iconResId = R.drawable.ic_menu_icon_gift_usd_66;
                break;
            case 77:
                iconResId = R.drawable.ic_menu_icon_gift_usd_77;
                break;
            case 111:
                iconResId = R.drawable.ic_menu_icon_gift_usd_111;
                break;
            case 188:
                iconResId = R.drawable.ic_menu_icon_gift_usd_188;
                break;
            case 520:
                iconResId = R.drawable.ic_menu_icon_gift_usd_520;
                break;
            case 555:
                iconResId = R.drawable.ic_menu_icon_gift_usd_555;
                break;
            case 777:
                iconResId = R.drawable.ic_menu_icon_gift_usd_777;
                break;
            case 1314:
                iconResId = R.drawable.ic_menu_icon_gift_usd_1314;
                break;
            default:
                iconResId = 0;
                break;
        }
        return iconResId;
    }
    
    /**
     * Like createGiftCountSpan but with an upper-case "X" and the gift icon table. A number that
     * getGiftIconResId knows, e.g. 520, is drawn entirely as that icon, while others, e.g. 3, show
     * "X3" as styled text.
     */
    public static SpannableString createGiftNumberSpan(int giftNumber) {
        SpannableString sp = new SpannableString("X" + giftNumber);
        
        final int iconResId;
        iconResId = getGiftIconResId(giftNumber);
        if (iconResId != 0) {
            Drawable drawable = ResourceCompat.getDrawableCompat(BaseApplication.getInstance(), iconResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            sp.setSpan(span, 0, sp.length(), 1); // 图片替换文本
        } else {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fcfac234")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
            // Starting at index 1 enlarges only the digits to 1.5 times the size, leaving the "X"
            // at normal size.
            sp.setSpan(new RelativeSizeSpan(1.5f), 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置相对大小
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 粗体
            sp.setSpan(new StyleSpan(Typeface.ITALIC), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TypefaceSpan("monospace"), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

}
