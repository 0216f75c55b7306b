/*
 * Builds the top-level tabs for one insurance id. It asks the presenter for the insurance types
 * under that id, then creates one NotCarInsurance2Fragment per type and gives its tab a title. For
 * the Z0021 and Z0022 codes it also asks for message counts. showPage takes a code and a
 * new-message flag and selects that code's tab and its inner tab. hasSurveyTab and surveyShown
 * carry state between those calls, so the order in which showPage is called for the two codes
 * matters.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.component.DaggerNotCarInsuranceComponent;
import app.mvp.contract.NotCarInsuranceView;
import com.jess.arms.di.component.AppComponent;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.adapter.SimpleFragmentPagerAdapter;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.mvp.presenter.NotCarInsurancePresenter;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotCarInsuranceFragment extends BaseFragment<NotCarInsurancePresenter> implements NotCarInsuranceView {

    @BindView(R.id.tab_layout)
    public XTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoAniViewPager mViewPager;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Set when a Z0021 type is listed; it decides whether showPage treats Z0022 as index 1 or
     * index 0.
     */
    public boolean hasSurveyTab;
    /**
     * Set once Z0021 has shown its page; after that, Z0022 calls no longer move the tabs.
     */
    public boolean surveyShown;


    public static NotCarInsuranceFragment newInstance(int insuranceId, String code) {
        NotCarInsuranceFragment fragment = new NotCarInsuranceFragment();
        Bundle args = new Bundle();
        args.putInt("insurance_id", insuranceId);
        args.putString("insurance_code", code);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_car_insurance;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the insurance types for this id; no tabs exist until loadNotCarInsuranceType
        // builds them.
        mPresenter.getNotCarInsuranceType("Z", String.valueOf(Objects.requireNonNull(getArguments()).getInt("insurance_id")));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_not_car_insurance, container, false);
    }

    @Override
    public void loadNotCarInsuranceType(List<UserPermissionResp> resps) {
        // A fragment and a title are added for every code: Z0021 and Z0022 get their own titles and
        // badge counts, any other code is titled with its name.
        for (UserPermissionResp resp : resps) {
            NotCarInsurance2Fragment fragment = NotCarInsurance2Fragment.newInstance(resp.getInsuranceCode());
            fragments.add(fragment);
            switch (resp.getInsuranceCode()) {
                case "Z0021"://查勘
                    hasSurveyTab = true;
                    tabTitles.add("查勘");
                    mPresenter.getNotCarInsuranceNumber(resp.getInsuranceCode(), "Z0021");
                    break;
                case "Z0022"://风勘
                    tabTitles.add("风勘");
                    mPresenter.getNotCarInsuranceNumber(resp.getInsuranceCode(), "Z0022");
                    break;
                default:
                    tabTitles.add(resp.getInsuranceName());
                    break;
            }
        }
        // Titles and fragments were appended in the same order, so tab i shows fragment i; for the
        // types [Z0021, Z0022] the survey tab is 0 and the risk tab is 1.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), tabTitles.toArray(new String[0]), fragments);
        mViewPager.setAdapter(adapter);
        // Keeps all pages alive, so every inner tab layout stays built while other tabs are shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNotCarInsuranceComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Takes a code and whether it has new messages, then selects the matching top tab and, through
     * setShowPage, its inner second tab.
     */
    @Override
    public void showPage(boolean isRedMsg, String insuranceCode) {
        // A null code, or any code other than Z0021 and Z0022, changes nothing.
        if (insuranceCode == null) {
            return;
        }
        switch (insuranceCode) {
            case "Z0021":
                // A Z0021 call with new messages always jumps: it opens tab 0 and that page's
                // inner tab 1, and blocks later Z0022 jumps.
                if (isRedMsg) {
                    surveyShown = true;//查勘表示过页面就看下面的风勘了
                    Objects.requireNonNull(mTabLayout.getTabAt(0)).select();
                    mViewPager.setCurrentItem(0);
                    NotCarInsurance2Fragment fragment = (NotCarInsurance2Fragment) fragments.get(0);
                    fragment.setShowPage();
                }
                break;
            case "Z0022":
                // Ignored when Z0021 has already jumped or there is nothing new.
                if (surveyShown || !isRedMsg) {
                    return;
                }
                // Assumes that a Z0021 type, when listed, comes first: with it Z0022 is tab 1, and
                // without it tab 0, so the types [Z0022] put the risk page at index 0.
                if (hasSurveyTab) {
                    Objects.requireNonNull(mTabLayout.getTabAt(1)).select();
                    mViewPager.setCurrentItem(1);
                    NotCarInsurance2Fragment fragment = (NotCarInsurance2Fragment) fragments.get(1);
                    fragment.setShowPage();
                } else {
                    Objects.requireNonNull(mTabLayout.getTabAt(0)).select();
                    mViewPager.setCurrentItem(0);
                    NotCarInsurance2Fragment fragment = (NotCarInsurance2Fragment) fragments.get(0);
                    fragment.setShowPage();
                }
                break;
            default:
                break;
        }
    }

}
