/*
 * Shows two child pages in a CustomViewPager, the futures market page at index 0 and the stock
 * market page at index 1, and switches between them with two text tabs. initData fills
 * fragmentList, wraps it in a FragmentPagerAdapter backed by the child fragment manager, and sets
 * click listeners on both tabs. Each tab click selects its page, sets its own alpha to 1 and dims
 * the other tab to 0.6. The bound views must already be set when initData runs, because it uses
 * them directly.
 */
package com.callavel.shlingzhang.Fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseFragment;
import com.callavel.shlingzhang.Fragment.information.FuturesMarketFragment;
import com.callavel.shlingzhang.Fragment.information.StockMarketFragment;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.adapter.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {


    @BindView(R.id.market_information)
    TextView market_information;
    @BindView(R.id.stockmarket_information)
    TextView stockmarket_information;
    @BindView(R.id.customviewpager)
    CustomViewPager customViewPager;
    FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * The order of entries is the page index the tab listeners rely on: futures first, stock
     * second.
     */
    List<Fragment> fragmentList=new ArrayList<>();
    FuturesMarketFragment futuresMarketFragment=new FuturesMarketFragment();
    StockMarketFragment stockMarketFragment=new StockMarketFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initData() {
        fragmentList.add(futuresMarketFragment);
        fragmentList.add(stockMarketFragment);
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        fragmentPagerAdapter=new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        customViewPager.setScanScroll(false);
        customViewPager.setAdapter(fragmentPagerAdapter);
        market_information.setOnClickListener(view -> {
            customViewPager.setCurrentItem(0);
            market_information.setAlpha(1);
            stockmarket_information.setAlpha(0.6f);
        });
        stockmarket_information.setOnClickListener(view -> {
            customViewPager.setCurrentItem(1);
            market_information.setAlpha(0.6f);
            stockmarket_information.setAlpha(1);
        });
    }
}
