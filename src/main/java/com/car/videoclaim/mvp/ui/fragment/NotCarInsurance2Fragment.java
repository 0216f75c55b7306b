/*
 * Shows the report lists for one insurance code as tabs, with one HomeFragment per entry in a pair
 * of resource arrays that give each tab's title and status id. A red dot on the second tab marks
 * new messages. setRedMsgVisible sets it, and socket message-count events update it later.
 * getTabView captures the dot view, so those callers rely on initData having built the tab views
 * first. A search bar opens the search screen for the same code.
 */
package com.car.videoclaim.mvp.ui.fragment;

import com.car.videoclaim.server.SocketMessageType;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.component.DaggerNotCarInsurance2Component;
import app.mvp.contract.NotCarInsurance2View;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.di.component.AppComponent;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.message.SocketMsgNumberMessage;
import com.car.videoclaim.mvp.presenter.NotCarInsurance2Presenter;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotCarInsurance2Fragment extends BaseFragment<NotCarInsurance2Presenter> implements NotCarInsurance2View {
    @BindView(R.id.tab_layout)
    public XTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoAniViewPager mViewPager;
    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;

    /**
     * Child pages in tab order, one per title.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Dot view of the tab at position 1, stored when that tab's view is built; null before then.
     */
    public View redDotView;


    /**
     * Tab titles from resources; their count sets the number of pages.
     */
    public String[] tabTitles;

    public static NotCarInsurance2Fragment newInstance(String insuranceCode) {
        NotCarInsurance2Fragment fragment = new NotCarInsurance2Fragment();
        Bundle args = new Bundle();
        args.putString("insurance_code", insuranceCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_car_insurance2;
    }

    /**
     * 生成并填充Tab内容View
     */
    public View getTabView(int position) {
        // Builds a custom tab view. Position 0 starts highlighted because the pager opens on it,
        // and the dot of position 1 starts visible and is kept for later toggling.
        View tabContentView = LayoutInflater.from(mContext).inflate(R.layout.insurance_item, null);
        TextView tabTextView = tabContentView.findViewById(R.id.tv_tab_title);
        final View redView = tabContentView.findViewById(R.id.tv_tab_red_view);
        tabTextView.setText(tabTitles[position]);
        if (position == 0) {
            tabTextView.setTextColor(getResources().getColor(R.color.insurance_tab_selected));
        }
        if (position == 1) {
            redDotView = redView;
            redDotView.setVisibility(View.VISIBLE);
        }
        return tabContentView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the message count for this code from the presenter.
        mPresenter.getNotCarInsuranceNumber(Objects.requireNonNull(getArguments()).getString("insurance_code"));
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the search screen once; addDisposable holds the subscription.
        addDisposable(RxView.clicks(mRlSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> SearchActivity.gotoSearchActivity(mContext, getArguments().getString("insurance_code"))));
        tabTitles = getResources().getStringArray(R.array.not_car_insurance__tab_titles);
        // Must have at least as many entries as tabTitles, since tabIds[i] is read for each title.
        int[] tabIds = getResources().getIntArray(R.array.not_car_insurance_tab_titles_id);
        for (int i = 0; i < tabTitles.length; i++) {
            // Each page gets its tab's id as its status filter; an id of 0 is turned into an empty
            // status inside HomeFragment.
            HomeFragment fragment = HomeFragment.newInstance(String.valueOf(tabIds[i]), Objects.requireNonNull(getArguments()).getString("insurance_code"));
            fragments.add(fragment);
        }
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        // Keeps every page alive, so switching tabs does not rebuild a page's list.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // Custom views are set after setupWithViewPager, because that call creates the tabs from
        // the adapter's titles.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = mTabLayout.getTabAt(i);
            Objects.requireNonNull(tab).setCustomView(getTabView(i));
        }
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());//tab被选中后要显示正确的ViewPager内容
                // Titles are recoloured by hand because each tab shows a custom view; the selected
                // and unselected callbacks together keep one title in the selected colour.
                View view = tab.getCustomView();
                TextView tabTextView = Objects.requireNonNull(view).findViewById(R.id.tv_tab_title);
                tabTextView.setTextColor(getResources().getColor(R.color.insurance_tab_selected));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

                View view = tab.getCustomView();
                TextView tabTextView = Objects.requireNonNull(view).findViewById(R.id.tv_tab_title);
                tabTextView.setTextColor(getResources().getColor(R.color.insurance_tab_not_selected));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_not_car_insurance2, container, false);
    }

    @Override
    public void initViews(View rootView) {
        EventBus.getDefault().register(this);//注册到事件主线
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销事件通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketMsgNumberMessage socketMsgNumberMessage) {
        if (SocketMessageType.MSG_NUM.equals(socketMsgNumberMessage.getCode())) {
            SocketMsgNumberMessage.DataBean dataBean = socketMsgNumberMessage.getData();
            // For Z0021 the report survey count is read, for any other code the risk survey count;
            // a count above zero shows the dot and zero hides it.
            boolean hasNewMsg = Objects.requireNonNull(getArguments().getString("insurance_code")).equals("Z0021") ?
                    dataBean.getReportSurveyNum() > 0
                    : dataBean.getReportRiskSurveyNum() > 0;
            if (hasNewMsg) {
                redDotView.setVisibility(View.VISIBLE);
            } else {
                redDotView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setRedMsgVisible(boolean show) {
        // The dot follows show in both cases; only when showing does the fragment also jump to tab
        // 1, which is skipped if the views are unbound.
        redDotView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (null == mTabLayout) {
                return;
            }
            mTabLayout.getTabAt(1).select();
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Jumps to tab 1 without touching the dot; the parent fragment's showPage calls it to open a
     * page with new messages.
     */
    public void setShowPage() {
        if (null == mTabLayout) {
            return;
        }
        mTabLayout.getTabAt(1).select();
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNotCarInsurance2Component.builder().appComponent(appComponent).view(this).build().inject(this);
    }


}
