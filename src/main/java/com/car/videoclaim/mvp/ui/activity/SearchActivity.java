/*
 * Searches reports by a keyword typed into a text field and shows the hits in a paged
 * pull-to-refresh list. The insurance code from the starting intent picks the hint and status
 * texts and goes with every request to the presenter. A search key press stores the keyword and
 * starts a refresh. onRefresh asks for page 1 and onLoadMore for the next page. The presenter
 * answers through getDataSuccess or getDataFailure with the same isRefresh flag, which decides
 * whether the list is replaced or extended. Tapping a row opens that record's detail screen.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.car.videoclaim.adapter.HomeAdapter;
import app.di.component.DaggerSearchComponent;
import com.car.videoclaim.entity.http.resp.ListReportResp;
import app.mvp.contract.ReportView;
import com.car.videoclaim.mvp.presenter.SearchPresenter;
import com.car.videoclaim.release.R;
import com.car.videoclaim.utils.KeyBoardUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ReportView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.fl_delete)
    public FrameLayout mFlDelete;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_content_status)
    public TextView mTvContentStatus;
    @BindView(R.id.rl_content_status)
    public RelativeLayout mRlContentStatus;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the starting intent in initData, then passed to the adapter, to each request and
     * to each detail screen.
     */
    public String insuranceCode;
    public HomeAdapter adapter;
    /**
     * Page last asked for; reset to 1 on refresh and raised before each load-more.
     */
    public int pageNum = 1;
    /**
     * Set only when the search key is pressed, so later edits to the field change nothing until
     * the next search.
     */
    public String keyword;

    private void finishRefresh(boolean isRefresh) {
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    public static void gotoSearchActivity(Context context, String insuranceCode) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("insurance_code", insuranceCode);
        context.startActivity(starter);
    }

    @Override
    public void getDataFailure(boolean isRefresh) {
        finishRefresh(isRefresh);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!isRefresh) {
            // Example: a load-more raises pageNum from 1 to 2; if that request fails, this puts it
            // back to 1, so the next load-more asks for page 2 again.
            pageNum--;
        }
    }

    @Override
    public void getDataSuccess(ListReportResp listReportResp, boolean isRefresh) {
        finishRefresh(isRefresh);
        List<ListReportResp.ListReportBean> data = listReportResp.getListReport();
        int size = data.size();
        // An empty refresh clears the list and shows the status text. An empty page of either kind
        // ends load-more.
        if (size <= 0) {
            if (isRefresh) {
                // Passing the empty list clears rows left over from an earlier search.
                adapter.setNewData(data);
                mTvContentStatus.setText("没有搜索到工单");
                mRlContentStatus.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRlContentStatus.setVisibility(View.GONE);

            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }

            if (mRefreshLayout != null) {
                // Load-more stays on only after a full page of 10: a page of 10 rows allows
                // another request, while a page of 7 shows it was the last one.
                mRefreshLayout.setEnableLoadMore(data.size() == 10);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        insuranceCode = intent.getStringExtra("insurance_code");
        // Only this code gets the plate-number texts; any other value, null included, gets the
        // report-number texts.
        if ("F001".equals(insuranceCode)) {
            mEtContent.setHint(R.string.please_enter_plate_no);
            mTvContentStatus.setText(R.string.enter_plate_no_can_search_old_report_list);
        } else {
            mEtContent.setHint(R.string.please_enter_report_no);
            mTvContentStatus.setText(R.string.enter_report_no_can_search_old_report_list);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void onFirstRefresh() {
        super.onFirstRefresh();
        KeyBoardUtil.showSoftInput(mEtContent, this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(null, insuranceCode);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this, RecordDetailActivity.class);
            // position indexes the adapter's current data, so the extras describe the tapped row.
            intent.putExtra("report_id", adapter.getData().get(position).getReportId());
            intent.putExtra("plate_no", adapter.getData().get(position).getPlateNo());
            intent.putExtra("status", adapter.getData().get(position).getStatus());
            intent.putExtra("insurance_code", insuranceCode);
            startActivity(intent);
        });
        mRecyclerView.setAdapter(adapter);
        // 软键盘搜索按钮点击事件
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtil.showKeyBoard(SearchActivity.this, false);
                keyword = mEtContent.getText().toString();
                // autoRefresh runs the refresh animation and ends in onRefresh, which sends the
                // request with the keyword just stored.
                mRefreshLayout.autoRefresh();
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                return true;
            }
            return false;
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mFlDelete.setVisibility(View.GONE);
                } else {
                    mFlDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        // Uses the stored keyword, not whatever the field holds now.
        mPresenter.getData(false, pageNum, insuranceCode, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Asks for page 1 with isRefresh true, so the result replaces the list instead of being
        // appended.
        mPresenter.getData(true, 1, insuranceCode, keyword);
    }

    @OnClick({R.id.tv_close, R.id.fl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                killMyself();
                break;
            case R.id.fl_delete:
                // Clearing the text also hides the delete button through the text watcher; the
                // list keeps its current rows.
                mEtContent.setText("");
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view; inject fills mPresenter, which
        // onRefresh and onLoadMore call.
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
