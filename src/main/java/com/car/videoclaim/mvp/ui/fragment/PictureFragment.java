/*
 * Shows a report's pictures in a four-column grid, with locally stored images first and server
 * images after them, and opens a full-screen preview when one is tapped. refresh wires the adapter
 * and the pull-to-refresh listeners and then starts a refresh. onRefresh rebuilds the shared
 * sections list from the local report and asks the presenter for the first page; the presenter
 * answers through getData, which appends that page. Load-more appends later pages the same way.
 * EventBus messages about saved videos or order changes start a new refresh, and registration
 * lasts from beforeInitViews to onDestroy.
 */
package com.car.videoclaim.mvp.ui.fragment;

import com.car.videoclaim.message.EventCode;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.component.DaggerPictureComponent;
import app.image.glide.GlideImageLoader;
import app.mvp.contract.ResourceView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

import com.car.videoclaim.adapter.PictureSectionAdapter;
import com.car.videoclaim.entity.BaseSectionPictureEntity;
import com.car.videoclaim.entity.PictureSection;
import com.car.videoclaim.entity.ThumbViewInfo;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.OrderRefreshEvent;
import com.car.videoclaim.message.SaveVideoMessage;
import com.car.videoclaim.mvp.presenter.PicturePresenter;
import com.car.videoclaim.mvp.ui.activity.PicturePreviewActivity;
import com.car.videoclaim.release.R;
import com.jess.arms.base.BaseFragment;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片
 */
public class PictureFragment extends BaseFragment<PicturePresenter> implements ResourceView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_content_status)
    public RelativeLayout mRlContentStatus;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_content_status)
    public ImageView mIvContentStatus;
    @BindView(R.id.tv_content_status)
    public TextView mTvContentStatus;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Created in refresh; checkEmpty and the page callbacks dereference it, so they must not run
     * before refresh.
     */
    public PictureSectionAdapter adapter;
    /**
     * Taken from the "report_id" argument in refresh; a create-type order event can replace it.
     */
    public String reportId;
    /**
     * Handed to the adapter in refresh and afterwards only mutated in place (cleared, appended),
     * each change followed by notifyDataSetChanged.
     */
    public List<PictureSection> sections = new ArrayList<>();
    /**
     * Reloaded on every onRefresh and read again in getData to decide whether a header goes
     * between local and server pictures.
     */
    public LocalReportEntity localReport;

    /**
     * The status overlay shows only when the adapter has no rows at all, counting any header row.
     */
    private void checkEmpty() {

        if (this.adapter.getItemCount() == 0) {
            mRlContentStatus.setVisibility(View.VISIBLE);
        } else {
            mRlContentStatus.setVisibility(View.GONE);
        }
    }

    public static PictureFragment newInstance() {
        PictureFragment fragment = new PictureFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picture, container, false);
    }

    @Override
    public void beforeInitViews(View view) {
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Ends both the refresh and the load-more indicators, because the same callback serves both
     * kinds of request.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Every branch appends the server items as remote entries whose final path is visitHost plus
     * filePath. The branches differ only in that a refresh, when the local report has at least one
     * image, first adds a header row. onRefresh has already put the local images into sections, so
     * the result is local images, header, server images.
     */
    @Override
    public void getData(ListResourceResp data, boolean isRefresh) {

        if (isRefresh) {

            if (localReport != null) {
                if (localReport.getImageEntities() != null && localReport.getImageEntities().size() != 0) {
                    // The header is added even when this page returns no server items.
                    PictureSection section = new PictureSection(true, "以下图片已上传");
                    sections.add(section);
                    for (ListResourceResp.ListResourceBean bean : data.getListResource()) {
                        bean.setFinalPath(data.getVisitHost() + bean.getFilePath());
                        PictureSection sectionContent = new PictureSection(new BaseSectionPictureEntity(false, bean));
                        sections.add(sectionContent);
                    }
                } else {
                    for (ListResourceResp.ListResourceBean bean : data.getListResource()) {
                        bean.setFinalPath(data.getVisitHost() + bean.getFilePath());
                        PictureSection sectionContent = new PictureSection(new BaseSectionPictureEntity(false, bean));
                        sections.add(sectionContent);
                    }
                }
            } else {
                for (ListResourceResp.ListResourceBean bean : data.getListResource()) {
                    bean.setFinalPath(data.getVisitHost() + bean.getFilePath());
                    PictureSection sectionContent = new PictureSection(new BaseSectionPictureEntity(false, bean));
                    sections.add(sectionContent);
                }
            }
        } else {
            for (ListResourceResp.ListResourceBean bean : data.getListResource()) {
                bean.setFinalPath(data.getVisitHost() + bean.getFilePath());
                PictureSection sectionContent = new PictureSection(new BaseSectionPictureEntity(false, bean));
                sections.add(sectionContent);
            }
        }
        adapter.notifyDataSetChanged();
        finishRefresh();
        // A page of exactly 10 items keeps load-more on; 9 or fewer turns it off, so the next
        // pull-up will not ask for more.
        mRefreshLayout.setEnableLoadMore(data.getListResource().size() == 10);
        checkEmpty();

    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerPictureComponent //如找不到该类,请编译一下项目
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
        return R.layout.fragment_picture;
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
     * Runs the one-time setup and ends by triggering a refresh through the refresh layout, which
     * calls onRefresh. The arguments bundle must carry "report_id", because getArguments is read
     * without a null check.
     */
    @Override
    public void refresh() {
        // The preview library loads its images through Glide, so this must be set up before any
        // preview starts.
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());

        adapter = new PictureSectionAdapter(sections);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Builds the preview list from every non-header row, in order, and remembers the index of
        // the header, the last one if there were several. Example: rows [local0, local1, header,
        // remote0, remote1] give startIndex 2 and a four-item list, and tapping position 3 gives
        // preview index 2, which is remote0.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            ArrayList<ThumbViewInfo> list = new ArrayList<>();
            int startIndex = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                ThumbViewInfo info;
                PictureSection section = (PictureSection) adapter.getData().get(i);
                if (!section.isHeader) {
                    // Local entries hold a path string, and remote ones hold the response bean
                    // whose final path was built in getData.
                    if (((BaseSectionPictureEntity) section.t).isLocal()) {
                        String localPath = (String) ((BaseSectionPictureEntity) section.t).getData();
                        info = new ThumbViewInfo(localPath);
                    } else {
                        ListResourceResp.ListResourceBean listResourceBean = (ListResourceResp.ListResourceBean) ((BaseSectionPictureEntity) section.t).getData();
                        info = new ThumbViewInfo(listResourceBean.getFinalPath());
                    }
                    list.add(info);
                } else {
                    startIndex = i;
                }
            }

            // A tap on the header itself opens nothing.
            if (position == startIndex) {
                return;
            }

            int prePosition = position;
            // Rows after the header sit one further along in the adapter than in the header-free
            // preview list, so their index drops by one.
            if (startIndex != -1) {
                if (position >= startIndex) {
                    prePosition -= 1;
                }
            }

            GPreviewBuilder.from(getBaseActivity())
                    .to(PicturePreviewActivity.class)
                    .setData(list)
                    .setCurrentIndex(prePosition)
                    .setFullscreen(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();

        });


        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        Bundle data = getArguments();
        reportId = data.getString("report_id");


        mRefreshLayout.autoRefresh();

    }


    /**
     * Asks for the next page; the presenter tracks which page, since only the report id and false
     * are passed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(reportId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Cleared here rather than in getData, so that the local images added below survive when
        // the first server page is appended.
        sections.clear();
        // Appending an empty string turns a null reportId into the text "null" instead of passing
        // null.
        localReport = ServiceManager.getLocalDataManager().getLocalReportByReportId(reportId + "");

        if (localReport != null) {

            if (localReport.getImageEntities() != null && localReport.getImageEntities().size() > 0) {
                for (ImageEntity imageEntity : localReport.getImageEntities()) {
                    PictureSection pictureSection;
                    // An image with no visit host is a file on the device and is shown by its
                    // path; otherwise it is shown by host plus file name. Either way it is marked
                    // as local.
                    if (TextUtils.isEmpty(imageEntity.getVisitHost())) {
                        pictureSection = new PictureSection(new BaseSectionPictureEntity(true, imageEntity.getImagePath()));
                    } else {
                        pictureSection = new PictureSection(new BaseSectionPictureEntity(true, imageEntity.getVisitHost() + imageEntity.getFileName()));
                    }
                    sections.add(pictureSection);
                }

                // Sent only when the local report has at least one image.
                EventBus.getDefault().post(new Event<>(EventCode.SHOW_UPLOAD_BUTTON_EVENT));
                // Shows the local images at once, before the server page arrives.
                adapter.notifyDataSetChanged();
            }
        }

        mPresenter.getData(reportId, true);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in beforeInitViews so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveVideoMessage saveVideoMessage) {

        // The null check skips the refresh when the views are not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Type 1 switches to the event's report id before reloading, and types 2 and 4 reload the
     * current report, each only while the views are bound. The event id is not compared, and every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event) {

        if (event.getType() == OrderRefreshEvent.TYPE_CREATE) {
            reportId = event.getId();
        } else if (event.getType() == OrderRefreshEvent.TYPE_SUPPLEMENT || event.getType() == OrderRefreshEvent.TYPE_TAKE_PICTURE) {
        } else {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
