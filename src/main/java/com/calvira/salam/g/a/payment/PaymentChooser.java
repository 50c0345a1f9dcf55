/*
 * Builds option popups with ListPopup and sends the user's pick back to a caller. pickOptions
 * shows whatever ChooserOption values it is given and passes the chosen one to a generic
 * ResultCallback. showPaymentPicker and showWalletPicker build fixed lists and turn the chosen
 * option into one method call on a ChooserCallback. ChooserOption also serves as a shared menu
 * catalogue, holding a label and an optional icon for moderation, feedback, profile and payment
 * entries. Each call creates and shows a new popup with the Context given to the constructor.
 */
package com.calvira.salam.g.a.payment;

import android.content.Context;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.view.common.wedget.dialog2.ListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentChooser {
    /**
     * Set once in the constructor and passed to every ListPopup this object creates.
     */
    private Context context;

    public PaymentChooser(Context context) {
        this.context = context;
    }

    /**
     * Shows the options in the order passed and reports the tapped one. The click position is
     * ignored, and with no options the popup is shown with an empty list.
     */
    public void pickOptions(ResultCallback<ChooserOption> callback, ChooserOption... options) {
        ListPopup listPopup = new ListPopup(context);
        // Arrays.asList wraps the varargs array as a fixed-size list, so no copy is made here.
        listPopup.setItems(Arrays.asList(options));
        listPopup.setOnItemClickListener((which, item) -> {
            // A null callback is allowed: the popup still shows and closes on a pick, but the
            // choice is not reported.
            if (callback != null) {
                callback.onResult(item);
            }
        });
        listPopup.show();
    }

    /**
     * The list built here holds only GOOGLEPAY, so a tap in this popup calls onGooglePay.
     */
    public void showPaymentPicker(ChooserCallback callback) {
        List<ChooserOption> options = new ArrayList<>();
        options.add(ChooserOption.GOOGLEPAY);

        ListPopup listPopup = new ListPopup(context);
        listPopup.setItems(options);
        listPopup.setOnItemClickListener((which, item) -> {
            // Each handled option goes to exactly one ChooserCallback method; an option with no
            // case falls through the switch and nothing is called.
            switch (item) {
                case GOOGLEPAY:
                    callback.onGooglePay();
                    break;
                case PAYPAL:
                    callback.onPayPal();
                    break;
                case ONECARD:
                    callback.onOneCard();
                    break;
                case WESTERNUNION:
                    callback.onWesternUnion();
                    break;
            }
        });
        listPopup.show();
    }

    /**
     * Offers WXPAY and ALIPAY, then adds ONECARD and WESTERNUNION after them only when
     * UserUtils.isTestEnv() returns true.
     */
    public void showWalletPicker(ChooserCallback callback) {
        List<ChooserOption> options = new ArrayList<>();
        options.add(ChooserOption.WXPAY);
        options.add(ChooserOption.ALIPAY);
        if (UserUtils.isTestEnv()) {
            options.add(ChooserOption.ONECARD);
            options.add(ChooserOption.WESTERNUNION);
        }

        ListPopup listPopup = new ListPopup(context);
        listPopup.setItems(options);
        listPopup.setOnItemClickListener((which, item) -> {
            switch (item) {
                case WXPAY:
                    callback.onWxPay();
                    break;
                case ALIPAY:
                    callback.onAlipay();
                    break;
                case ONECARD:
                    callback.onOneCard();
                    break;
                case WESTERNUNION:
                    callback.onWesternUnion();
                    break;
            }
        });
        listPopup.show();
    }

    /**
     * Labels are computed when the enum class is first initialised, so each string is resolved
     * once per process and does not follow a later change of the app's language.
     */
    public enum ChooserOption {

        ADD_TO_BLACK(UserUtils.getStringById(R.string.add_black)),
        REMOVE_FROM_BLACK(UserUtils.getStringById(R.string.remove_from_black)),
        REPORT(UserUtils.getStringById(R.string.report)),

        PROFILE(UserUtils.getStringById(R.string.action_profile)),
        VIEW_VIOLATION(UserUtils.getStringById(R.string.view_violation_info)),

        RESET_AVATAR(UserUtils.getStringById(R.string.reset_all_avatar)),
        BANNED_ID(UserUtils.getStringById(R.string.banned_id)),
        BANNED_DEVICE(UserUtils.getStringById(R.string.banned_device)),

        /**
         * The three ban-duration entries fill the same banned_time format string through
         * StringFormatter, with "7", "30" and "3650" as the inserted value.
         */
        BANNED_7D(StringFormatter.formatResourceWithLocale(R.string.banned_time, "7")),
        BANNED_30D(StringFormatter.formatResourceWithLocale(R.string.banned_time, "30")),
        BANNED_FOREVER(StringFormatter.formatResourceWithLocale(R.string.banned_time, "3650")),

        RESET_ROOM_INFO(UserUtils.getStringById(R.string.reset_room_info)),

        ALIPAY(UserUtils.getStringById(R.string.alipay), R.drawable.ic_alipay_16),
        WXPAY(UserUtils.getStringById(R.string.wechat_pay), R.drawable.ic_wechat_16),

        /**
         * These four labels are literal strings, so unlike the resource-backed entries above they
         * stay the same in every language.
         */
        GOOGLEPAY("GooglePay", R.drawable.ic_google_16),
        PAYPAL("PayPal", R.drawable.ic_paypal_16),
        ONECARD("Onecard", R.drawable.ic_onecard_16),
        WESTERNUNION("Western Union", R.drawable.ic_western_16),

        FEEDBACK_APP_PROBLEM(UserUtils.getStringById(R.string.type_app_problem)),
        FEEDBACK_RECHARGE(UserUtils.getStringById(R.string.type_recharge)),
        FEEDBACK_SUGGESTIONS(UserUtils.getStringById(R.string.type_suggestions)),
        FEEDBACK_OTHER(UserUtils.getStringById(R.string.others)),

        FEEDBACK_ALL_QUESTION(UserUtils.getStringById(R.string.all_questions)),
        FEEDBACK_MY_ANSWER_QUESTION(UserUtils.getStringById(R.string.my_answer_questions)),

        EDIT_PROFILE(UserUtils.getStringById(R.string.edit_person)),
        CONTRACT_US(UserUtils.getStringById(R.string.connect_us)),
        EXIT_FAMILY(UserUtils.getStringById(R.string.exit_family));

        String label;
        /**
         * Stays 0 for entries built with the one-argument constructor, which are given no icon.
         */
        int iconRes;

        ChooserOption(String label) {
            this.label = label;
        }

        ChooserOption(String label, int iconRes) {
            this.label = label;
            this.iconRes = iconRes;
        }

        public String getLabel() {
            return label;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Implemented by callers of showPaymentPicker and showWalletPicker; each method stands for one
     * payment option, and onOneCard and onWesternUnion appear in the switch of both pickers.
     */
    public interface ChooserCallback {
        void onAlipay();

        void onWxPay();

        void onGooglePay();

        void onPayPal();

        void onOneCard();

        void onWesternUnion();

    }
}
