// Stand-in for SmartRefreshLayout 1.x (not served for androidx): only the members this app calls.
// A container around one content view (from layout XML or added in code) with a header above it and a
// footer below it. Pulling down past the header's height and releasing refreshes; pulling up at the
// end, or scrolling a RecyclerView inside the content to its end, loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private View mScrollTarget;
    private int[] mPrimaryColors;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content while dragging: above 0 shows the header, below 0 the footer. */
    private int mDragSpinner;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mDraggingDown;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (mPrimaryColors != null) {
            setPrimaryColors(mPrimaryColors);
        }
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first child that is neither the created header nor the footer becomes the content,
        // and later children are never measured or laid out; the library instead reads up to three
        // XML children as header, content and footer.
        if (mContent == null && mHeader != null && child != mHeader.getView()
                && (mFooter == null || child != mFooter.getView())) {
            mContent = child;
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        setPrimaryColors(colors);
        return this;
    }

    public RefreshLayout setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // The state and the callback change at once here; the library first animates the header
        // open and calls onRefresh afterwards.
        if (mState != RefreshState.None || mRefreshListener == null) {
            return false;
        }
        setState(RefreshState.Refreshing);
        mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Snaps straight back to None; the library passes through a finished state and animates
        // the header closed.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Likewise closes the footer at once, with no finished state or closing animation as in
        // the library.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    private boolean startLoadMore() {
        if (mState != RefreshState.None && mState != RefreshState.ReleaseToLoad
                || !mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        setState(RefreshState.Loading);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        mHeader.onStateChanged(this, old, state);
        mFooter.onStateChanged(this, old, state);
        applySpinner();
    }

    private void applySpinner() {
        int spinner;
        switch (mState) {
            case None:
                spinner = 0;
                break;
            case Refreshing:
                spinner = mHeader.getView().getMeasuredHeight();
                break;
            case Loading:
                spinner = -mFooter.getView().getMeasuredHeight();
                break;
            default:
                spinner = mDragSpinner;
        }
        // Translations are set in one step, so every state change jumps; the library animates the
        // spinner between offsets.
        mHeader.getView().setTranslationY(spinner);
        mFooter.getView().setTranslationY(spinner);
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.getView().measure(barWidth, barHeight);
        mFooter.getView().measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View header = mHeader.getView();
        View footer = mFooter.getView();
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            if (mScrollTarget == null) {
                mScrollTarget = findScrollTarget(mContent);
                // Only a RecyclerView content loads more by scrolling to its end; the library's
                // automatic load more also follows other scrollable content.
                if (mScrollTarget instanceof RecyclerView) {
                    ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                            if (dy > 0 && !view.canScrollVertically(1)) {
                                startLoadMore();
                            }
                        }
                    });
                }
            }
        }
        applySpinner();
    }

    /** The first RecyclerView inside the content, or the content itself. */
    private static View findScrollTarget(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found instanceof RecyclerView) {
                    return found;
                }
            }
        }
        return view;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- dragging ----

    private boolean canContentScroll(int direction) {
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        return target != null && target.canScrollVertically(direction);
    }

    /** Starts a drag once the finger has moved past the touch slop towards a free end. */
    private boolean tryStartDrag(float dy) {
        if (mState != RefreshState.None) {
            return false;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !canContentScroll(-1)) {
            mDraggingDown = true;
        } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !canContentScroll(1)) {
            mDraggingDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || tryStartDrag(ev.getY() - mDownY)) {
                    drag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void drag(float dy) {
        // Half the finger's travel, with no upper limit; the library also damps the pull and caps
        // how far it can go.
        mDragSpinner = (int) (mDraggingDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
        RefreshState state;
        if (mDraggingDown) {
            state = mDragSpinner >= mHeader.getView().getMeasuredHeight()
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else {
            state = -mDragSpinner >= mFooter.getView().getMeasuredHeight()
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
        setState(state);
        applySpinner();
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            mRefreshListener.onRefresh(this);
        } else if (mState != RefreshState.ReleaseToLoad || !startLoadMore()) {
            setState(RefreshState.None);
        }
    }
}
