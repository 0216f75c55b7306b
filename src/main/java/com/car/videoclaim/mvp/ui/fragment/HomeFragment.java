/*
 * Shows one paged list of reports, filtered by a status and an insurance code read from its
 * arguments. Pull-to-refresh goes back to page 1 and asks the presenter for data with clear set,
 * and load-more asks for the next page. The presenter answers through getDataSuccess,
 * loadMoreFailed or showNoNetStatus. These paths share the refresh layout, the adapter and the
 * page counter, so refresh() must set up the listeners and the adapter before any data arrives.
 * EventBus messages about a new order or a socket message count trigger an automatic refresh, and
 * so does becoming visible.
 */
package com.car.videoclaim.mvp.ui.fragment;

import com.car.videoclaim.server.SocketMessageType;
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

import app.di.component.DaggerHomeComponent;
import app.mvp.contract.ReportListView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

import com.car.videoclaim.adapter.HomeAdapter;
import com.car.videoclaim.entity.http.resp.ListReportResp;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.message.SocketMsgNumberMessage;
import com.car.videoclaim.mvp.presenter.HomePresenter;
import com.car.videoclaim.mvp.ui.activity.RecordDetailActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.KLog;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements ReportListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_content_status)
    public ImageView mIvContentStatus;
    @BindView(R.id.tv_content_status)
    public TextView mTvContentStatus;
    @BindView(R.id.rl_content_status)
    public RelativeLayout mRlContentStatus;

    /**
     * Status filter sent to the presenter; refresh() stores a "0" argument as an empty string.
     */
    public String status;
    /**
     * Page last requested; refresh sets it to 1, onLoadMore raises it and loadMoreFailed lowers it
     * again.
     */
    public int pageIndex = 1;
    /**
     * Sent with every request; nothing shown here changes it from empty.
     */
    public String keyword = "";
    /**
     * Created in refresh(); it is null until then, which checkEmpty guards against.
     */
    public HomeAdapter adapter;

    /**
     * Insurance code from the arguments, passed to the presenter and the adapter; it defaults to
     * an empty string.
     */
    public String insuranceCode;

    /**
     * Shows the empty-state view when the list holds no rows and hides it otherwise; returns early
     * when the views are unbound or the adapter is not built yet.
     */
    private void checkEmpty() {
        if (null == mRlContentStatus || null == adapter) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            showNoDataStatus();
        } else {
            mRlContentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the status and insurance code into the arguments so refresh() can read them back, also
     * after the system recreates the fragment.
     */
    public static HomeFragment newInstance(String status, String insuranceCode) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("insurance_code", insuranceCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void beforeInitViews(View rootView) {
        // Paired with the unregister in onDestroy, so the onEvent handlers receive messages only
        // during the fragment's lifetime.
        EventBus.getDefault().register(this);//注册到事件主线
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            // Both indicators are stopped because this one callback ends either a refresh or a
            // load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getDataSuccess(ListReportResp listReportResp, boolean clear) {
        // onDestroyView nulls mRefreshLayout, so a response that arrives after the view is gone is
        // dropped.
        if (null == mRefreshLayout) {
            return;
        }
        finishRefresh();
        // clear is true for a refresh, which replaces the rows, and false for a load-more, which
        // appends them.
        if (clear) {
            adapter.setNewData(listReportResp.getListReport());
        } else {
            adapter.addData(listReportResp.getListReport());
        }
        if (null != mRefreshLayout) {
            // a full page of 10 means more may follow
            mRefreshLayout.setEnableLoadMore(listReportResp.getListReport().size() == 10);
        }
        // Runs after the rows change so the empty view matches the new count; a refresh that
        // returns zero rows shows the no-data text.
        checkEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initViews(View rootView) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent refreshEvent) {
        // Only order creation reloads the list; other event types are ignored.
        if (refreshEvent.getType() == OrderRefreshEvent.TYPE_CREATE) {
            if (null == mRefreshLayout) {
                return;
            }
            // autoRefresh drives the refresh listener set in refresh(), which lands in onRefresh
            // and reloads page 1.
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketMsgNumberMessage socketMsgNumberMessage) {
        // Any message-count push reloads the list, whatever the counts are.
        if (SocketMessageType.MSG_NUM.equals(socketMsgNumberMessage.getCode())) {
            if (null == mRefreshLayout) {
                return;
            }
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void loadBundle() {

    }

    @Override
    public void loadMoreFailed() {
        // Undoes the increment from onLoadMore: after a failure on page 3 the counter is back at
        // 2, and the next load-more asks for page 3 again.
        pageIndex--;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//注销事件通知
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that later callbacks and events, which check it for null, do nothing once the
        // view is gone.
        mRefreshLayout = null;
        KLog.i("HomeFragment被销毁了");
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments first, so from page 1 the request is for page 2; the false flag makes
        // getDataSuccess append.
        pageIndex++;
        mPresenter.getData(false, status, keyword, insuranceCode, pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting over at page 1 with clear set makes getDataSuccess replace all rows.
        pageIndex = 1;
        mPresenter.getData(true, status, keyword, insuranceCode, pageIndex);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        KLog.d("onVisible");
        // Reloads each time onVisible is called; skipped once the view is gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void refresh() {
        // Reads the arguments set by newInstance; a missing status becomes "0" and then, below, an
        // empty string.
        status = getArguments().getString("status", "0");
        insuranceCode = getArguments().getString("insurance_code", "");

        if (status.equals("0")) {
            status = "";
        }
        // These two listeners connect autoRefresh and the load-more gesture to onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; data arrives through getDataSuccess.
        adapter = new HomeAdapter(null, insuranceCode);
        // Opens the detail screen for the tapped row at index i, passing that row's report fields
        // plus the insurance code taken directly from the arguments.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(getContext(), RecordDetailActivity.class);
            intent.putExtra("report_id", adapter.getData().get(i).getReportId());
            intent.putExtra("status", adapter.getData().get(i).getStatus());
            intent.putExtra("plate_no", adapter.getData().get(i).getPlateNo());
            intent.putExtra("phone", adapter.getData().get(i).getMobilePhone());
            intent.putExtra("report_no", adapter.getData().get(i).getReportNo());
            intent.putExtra("insurance_code", getArguments().getString("insurance_code"));
            startActivity(intent);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshWidget() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Sets the no-data text and shows the status view; returns early when the views are unbound.
     */
    public void showNoDataStatus() {
        if (null == mRlContentStatus) {
            return;
        }
        mTvContentStatus.setText("暂无工单");
        mRlContentStatus.setVisibility(View.VISIBLE);
    }


    @Override
    public void showNoNetStatus() {
        if (null == mRlContentStatus) {
            return;
        }
        // The list is emptied before the no-network text is shown, so no old rows remain under it.
        adapter.setNewData(null);
        mTvContentStatus.setText("网络未连接，请检查网络！");
        mRlContentStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }
}
