/*
 * Shows a report's change records in a vertical list, with pull-to-refresh and paged load-more.
 * refresh reads the report id, attaches an empty adapter and starts a refresh. Each refresh or
 * load-more asks the presenter for a page, and the presenter answers through getData, which
 * replaces or extends the adapter's data. EventBus order events for this same report start a new
 * refresh, and registration lasts from beforeInitViews to onDestroy.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.component.DaggerRecordProgressComponent;
import app.mvp.contract.ReportChangeView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

import com.car.videoclaim.adapter.RecordProgressAdapter;
import com.car.videoclaim.entity.http.resp.ListReportChangeResp;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.mvp.presenter.RecordProgressPresenter;
import com.car.videoclaim.release.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 操作记录
 */
public class RecordProgressFragment extends BaseFragment<RecordProgressPresenter> implements ReportChangeView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_content_status)
    public TextView mTvContentStatus;
    @BindView(R.id.iv_content_status)
    public ImageView mIvContentStatus;
    @BindView(R.id.rl_content_status)
    public RelativeLayout mRlContentStatus;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created in refresh; checkEmpty and getData dereference it, so they must not run before
     * refresh.
     */
    public RecordProgressAdapter adapter;
    public String reportId;

    /**
     * Shows the status overlay only when the list has no rows.
     */
    private void checkEmpty() {
        if (this.adapter.getItemCount() == 0)
            mRlContentStatus.setVisibility(View.VISIBLE);
        else
            mRlContentStatus.setVisibility(View.GONE);
    }

    public static RecordProgressFragment newInstance() {
        RecordProgressFragment fragment = new RecordProgressFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_progress, container, false);
    }

    @Override
    public void beforeInitViews(View view) {
        EventBus.getDefault().register(this);
    }


    /**
     * Ends both the refresh and the load-more indicators, because one callback serves both kinds
     * of request.
     */
    @Override
    public void finishRefresh() {

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getData(ListReportChangeResp data, boolean isRefresh) {

        // A refresh replaces the list with the first page, and load-more appends the new page
        // after the existing rows.
        if (isRefresh) {
            adapter.setNewData(data.getListReportChange());
        } else {
            adapter.addData(data.getListReportChange());
        }

        adapter.notifyDataSetChanged();
        finishRefresh();
        // A page of exactly 10 records keeps load-more on; any shorter page turns it off.
        mRefreshLayout.setEnableLoadMore(data.getListReportChange().size() == 10);
        checkEmpty();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecordProgressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_progress;
    }

    @Override
    public void loadBundle() {

    }

    @Override
    public void refreshWidget() {

    }

    @Override
    public void initViews(View view) {

    }

    /**
     * The arguments bundle must carry "report_id", because getArguments is read without a null
     * check. The adapter starts with null data and is filled by the first getData.
     */
    @Override
    public void refresh() {

        Bundle data = getArguments();
        reportId = data.getString("report_id");
        adapter = new RecordProgressAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Starts the refresh animation, which calls onRefresh and so loads the first page.
        mRefreshLayout.autoRefresh();

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(reportId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {


        // Unlike the picture list, nothing local is merged in, because getData with true replaces
        // the data.
        mPresenter.getData(reportId, true);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in beforeInitViews so the bus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event) {

        // Create, supplement and message events go on to the id check below, and any other type is
        // ignored.
        if (event.getType() == OrderRefreshEvent.TYPE_CREATE) {

        } else if (event.getType() == OrderRefreshEvent.TYPE_SUPPLEMENT) {

        } else if (event.getType() == OrderRefreshEvent.TYPE_MESSAGE) {

        } else {
            return;
        }

        // A reload happens only when the event's id equals this fragment's report id, so events
        // for other reports leave the list untouched.
        if (event.getId().equals(reportId)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
