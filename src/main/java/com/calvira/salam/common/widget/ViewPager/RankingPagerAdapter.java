package com.calvira.salam.common.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pager adapter of tabbed fragment pages (ranking and search tabs): one page per item, titled by
 * the item, with getPage(i) for the fragment already created at i.
 */
public class RankingPagerAdapter extends FragmentPagerItemAdapter {
    public RankingPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
