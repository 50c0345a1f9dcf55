/*
 * Supplies fixed lookup values and small option lists: role-type values, two recharge tiers, ban
 * reasons, FAQ and feedback categories, and medal progress rows. Every method is static, and each
 * list-returning method builds a new ArrayList per call, so a caller may change the result without
 * affecting later calls. Display text is resolved through UserUtils.getStringById or passed on as
 * resource ids. Medal rows read the current user's levels from UserUtils at call time.
 * getDefaultCountry is the only method that reads stored data, from DiskCache.
 */
package com.calvira.salam.g.a.util;

import android.text.TextUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.BannedType;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.mine.FAQTypeBean;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.bean.mine.NoblePrivilegeBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigLists {

    /**
     * Maps role types 1 to 9 to fixed int values; any other input, including 0, negatives or 10
     * and above, gets the default value.
     */
    public static int getTitleResId(int roleType) {
        switch (roleType) {
            case 1:
                return 2131755077;
            case 2:
                return 2131755128;
            case 3:
                return 2131755124;
            case 4:
                return 2131755790;
            case 5:
                return 2131756121;
            case 6:
                return 2131755870;
            case 7:
                return 2131755825;
            case 8:
                return 2131755557;
            case 9:
                return 2131755406;
            default:
                return 2131755787;
        }

    }

    /**
     * Six entries with ids "7" to "12"; the second field repeats the id, and the last two fields
     * rise together from "0.99" and "700" to "199.99" and "142000".
     */
    public static List<Recharge> getSecondRechargeOptions() {
        List<Recharge> list = new ArrayList<>();
        list.add(new Recharge("7", "7", "0.99", "700"));
        list.add(new Recharge("8", "8", "4.99", "3500"));
        list.add(new Recharge("9", "9", "9.99", "7050"));
        list.add(new Recharge("10", "10", "49.99", "35300"));
        list.add(new Recharge("11", "11", "99.99", "70800"));
        list.add(new Recharge("12", "12", "199.99", "142000"));
        return list;
    }

    /**
     * Six entries with ids "1" to "6" and an empty second field, whereas getSecondRechargeOptions
     * repeats the id there; the last two fields rise from "6" and "600" to "10000" and "1030000".
     */
    public static List<Recharge> getFirstRechargeOptions() {
        List<Recharge> list = new ArrayList<>();
        list.add(new Recharge("1", "", "6", "600"));
        list.add(new Recharge("2", "", "68", "6850"));
        list.add(new Recharge("3", "", "118", "12000"));
        list.add(new Recharge("4", "", "488", "49800"));
        list.add(new Recharge("5", "", "2000", "205000"));
        list.add(new Recharge("6", "", "10000", "1030000"));
        return list;
    }

    /**
     * Reason ids "1" to "6" in order; labels are looked up on every call, so they follow the
     * resources current at that moment.
     */
    public static List<BannedType> getBannedTypes() {
        List<BannedType> bannedTypes = new ArrayList<>();
        bannedTypes.add(new BannedType("1", UserUtils.getStringById(R.string.pornographic)));
        bannedTypes.add(new BannedType("2", UserUtils.getStringById(R.string.reactionary)));
        bannedTypes.add(new BannedType("3", UserUtils.getStringById(R.string.advertisements)));
        bannedTypes.add(new BannedType("4", UserUtils.getStringById(R.string.illegal)));
        bannedTypes.add(new BannedType("5", UserUtils.getStringById(R.string.ad_swipe)));
        bannedTypes.add(new BannedType("6", UserUtils.getStringById(R.string.other)));

        return bannedTypes;
    }

    public static List<NoblePrivilegeBean> getNoblePrivileges(int level) {
        List<NoblePrivilegeBean> list = new ArrayList<>();
        return list;
    }

    /**
     * Returns the country stored under the "country_default" key, or a new CountryBean("KSA",
     * "966") when nothing is stored or the stored entry has a null or empty area code.
     */
    public static CountryBean getDefaultCountry() {
        // Uses the application instance rather than a caller's Context, so this method needs no
        // Context argument.
        DiskCache diskCache = DiskCache.getInstance(BaseApplication.getInstance());
        CountryBean country = diskCache.getAsObject("country_default", CountryBean.class);
        if (country == null || TextUtils.isEmpty(country.getArea_code())) {
            country = new CountryBean("KSA", "966");
        }
        return country;
    }

    /**
     * Ids are not in numeric order: "4" comes first, then "1" and "3", and the first two entries
     * share the same icon.
     */
    public static List<FAQTypeBean> getFaqTypes() {
        List<FAQTypeBean> list = new ArrayList<>();
        list.add(new FAQTypeBean("4", R.drawable.icon_chl, R.string.faq_type_chl));
        list.add(new FAQTypeBean("1", R.drawable.icon_chl, R.string.faq_type_bsl));
        list.add(new FAQTypeBean("3", R.drawable.icon_cpl, R.string.faq_type_cpl));
        return list;
    }

    /**
     * 提交反馈中的提交类型
     */
    public static List<FeedBackType> getFeedbackTypesBasic() {
        List<FeedBackType> feedBackTypes = new ArrayList<>();
        feedBackTypes.add(new FeedBackType("1", R.string.type_app_problem));
        feedBackTypes.add(new FeedBackType("2", R.string.type_suggestions));
        feedBackTypes.add(new FeedBackType("3", R.string.type_recharge));
        // The "others" entry carries id "8" here, while getFeedbackTypesAlt gives the same label
        // id "4"; the id is the only field that differs between the two lists.
        feedBackTypes.add(new FeedBackType("8", R.string.others));
        return feedBackTypes;
    }

    /**
     * 提交反馈中的提交类型
     */
    public static List<FeedBackType> getFeedbackTypesAlt() {
        List<FeedBackType> feedBackTypes = new ArrayList<>();
        feedBackTypes.add(new FeedBackType("1", R.string.type_app_problem));
        feedBackTypes.add(new FeedBackType("2", R.string.type_suggestions));
        feedBackTypes.add(new FeedBackType("3", R.string.type_recharge));
        feedBackTypes.add(new FeedBackType("4", R.string.others));
        return feedBackTypes;
    }


    /**
     * Four categories with ids "4" to "7", each with its own label resource and no shared entries
     * with the basic list.
     */
    public static List<FeedBackType> getFeedbackTypesExtra() {
        List<FeedBackType> feedBackTypes = new ArrayList<>();
        feedBackTypes.add(new FeedBackType("4", R.string.type_about_unqualified));
        feedBackTypes.add(new FeedBackType("5", R.string.type_about_discrimination));
        feedBackTypes.add(new FeedBackType("6", R.string.type_about_advertising_rebate));
        feedBackTypes.add(new FeedBackType("7", R.string.type_about_rebellion));
        return feedBackTypes;
    }

    //LV29
    public static List<Medals.MedalCondition> getMedalConditionsLv29Lv62() {
        List<Medals.MedalCondition> conditions = new ArrayList<>();
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.wealth), "LV" + UserUtils.getWealthLevel(), "LV29", UserUtils.getWealthLevel() >= 29));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.charm), "LV" + UserUtils.getCharmLevel(), "LV29", UserUtils.getCharmLevel() >= 29));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.active), "LV" + UserUtils.getActiveLevel(), "LV62", UserUtils.getActiveLevel() >= 62));
        return conditions;
    }

    //LV15
    public static List<Medals.MedalCondition> getMedalConditionsLv15Lv30() {
        List<Medals.MedalCondition> conditions = new ArrayList<>();
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.wealth), "LV" + UserUtils.getWealthLevel(), "LV15", UserUtils.getWealthLevel() >= 15));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.charm), "LV" + UserUtils.getCharmLevel(), "LV15", UserUtils.getCharmLevel() >= 15));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.active), "LV" + UserUtils.getActiveLevel(), "LV30", UserUtils.getActiveLevel() >= 30));
        return conditions;
    }

    //LV27
    public static List<Medals.MedalCondition> getMedalConditionsLv27Lv60() {
        List<Medals.MedalCondition> conditions = new ArrayList<>();
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.wealth), "LV" + UserUtils.getWealthLevel(), "LV27", UserUtils.getWealthLevel() >= 27));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.charm), "LV" + UserUtils.getCharmLevel(), "LV27", UserUtils.getCharmLevel() >= 27));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.active), "LV" + UserUtils.getActiveLevel(), "LV60", UserUtils.getActiveLevel() >= 60));
        return conditions;
    }

    //LV18
    public static List<Medals.MedalCondition> getMedalConditionsLv18Lv36() {
        List<Medals.MedalCondition> conditions = new ArrayList<>();
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.wealth), "LV" + UserUtils.getWealthLevel(), "LV18", UserUtils.getWealthLevel() >= 18));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.charm), "LV" + UserUtils.getCharmLevel(), "LV18", UserUtils.getCharmLevel() >= 18));
        conditions.add(new Medals.MedalCondition(UserUtils.getStringById(R.string.active), "LV" + UserUtils.getActiveLevel(), "LV36", UserUtils.getActiveLevel() >= 36));
        return conditions;
    }

}
