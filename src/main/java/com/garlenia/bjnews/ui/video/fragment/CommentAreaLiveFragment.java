/*
 * Shows a paged list of live comments for one item, identified by uuid, in a pull-to-refresh
 * RecyclerView. On first visibility it reads the arguments, builds the adapter over mListDatas and
 * loads page 1. Refresh resets the page and load-more advances it; each response is merged into
 * mListDatas and re-sorted so entries with is_top "1" come before those with "0". The public
 * methods addData, doTop, undoTop and delAll patch the same list after a local action without
 * refetching. Until onFirstVisibleToUser has built the adapter, those methods change the list
 * without redrawing, and delAll removes nothing.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.norrovan.library.utils.DensityUtils;
import com.norrovan.library.utils.MyLogger;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.event.NopasueVideoEvent;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.CommentListBean;
import com.garlenia.bjnews.model.bean.HandleCommentBean;
import com.garlenia.bjnews.ui.home.activity.SendCommentActivity;
import com.garlenia.bjnews.ui.video.adapter.CommentAreaLiveAdaper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:评论区-直播
 *
 */

public class CommentAreaLiveFragment extends BaseLazyFragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    /**
     * Id of the item whose comments are shown; it is sent with every list request and handed to
     * the adapter and to SendCommentActivity.
     */
    private String uuid;
    /**
     * 页码
     */
    private int mLiveCommentPage = 1;
    /**
     * Current 1-based page; 1 means the next successful response replaces the list instead of
     * appending to it.
     */
    private LinearLayoutManager manager;
    /**
     * 数据列表
     */
    private List<CommentListBean> mListDatas = new ArrayList<>();
    /**
     * 适配器
     */
    private CommentAreaLiveAdaper mCommentAreaLiveAdaper;
    /**
     * Replaced by the "mShareModel" argument in onFirstVisibleToUser when arguments exist.
     */
    private ShareModel mShareModel = new ShareModel();

    public static CommentAreaLiveFragment newInstance(String uuid, ShareModel shareModel) {
        CommentAreaLiveFragment commentAreaLiveFragment = new CommentAreaLiveFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onFirstVisibleToUser.
        bundle.putString("uuid", uuid);
        bundle.putSerializable("mShareModel", shareModel);
        commentAreaLiveFragment.setArguments(bundle);
        return commentAreaLiveFragment;
    }


    @Override
    protected void init() {

    }


    @Override
    protected void onFirstVisibleToUser() {
        // Arguments are read here rather than in init, so uuid is set before the adapter and the
        // first request use it.
        if (getArguments() != null){
            uuid =  getArguments().getString("uuid");
            mShareModel = (ShareModel) getArguments().getSerializable("mShareModel");
        }
        //直播列表
        manager = new LinearLayoutManager(mContext);
        rv_live.setLayoutManager(manager);
        rv_live.setFocusable(false);
        rv_live.setNestedScrollingEnabled(true);
        // A 1 px line with a left inset of 55 dp, converted to pixels for this screen.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext()).colorResId(R.color.color_E7E7E7).size(1).margin(DensityUtils.dip2px(mContext, 55), 0).build();
        rv_live.addItemDecoration(divider);
        mCommentAreaLiveAdaper = new CommentAreaLiveAdaper(mListDatas, uuid,mShareModel);
        rv_live.setAdapter(mCommentAreaLiveAdaper);
        mCommentAreaLiveAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid",uuid);
                // Concatenating with "" turns a null id or name into the text "null" instead of
                // passing null.
                bundle.putString("parentuuid",mListDatas.get(position).getComm_uuid()+"");
                bundle.putString("username",mListDatas.get(position).getUser_name()+"");
                readyGo(SendCommentActivity.class, bundle);
                EventBus.getDefault().post(new NopasueVideoEvent());

            }
        });
        // Installs the listeners and starts the first load, so the list fills without a user
        // gesture.
        refreshData();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_picandwordlive;
    }


    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    private void refreshData(){
        //刷新
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the next success clear the list, and re-enabling load-more
            // undoes the "no more data" state a previous empty page set.
            mLiveCommentPage = 1;
            if(refreshLayout!=null){
                refreshLayout.setLoadmoreFinished(false);
            }
            getHotCommentList();
        });
        //加载更多
        mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // The page is advanced before the request; an empty result or a failure steps it back.
            mLiveCommentPage++;
            getHotCommentList();
        });
        getHotCommentList();

    }
    //刷新直播留言的数据
    public void refreshDataOnclik(){
        // The view is null before binding or after unbinding, so calling this then does nothing.
        if (mSrlRefresh!=null){
            mSrlRefresh.autoRefresh();
        }
    }
    @SuppressWarnings("deprecation")
    protected void showBJNewsNews(BaseQuickAdapter baseQuickAdapter, int imageId, String rechargeString) {
        // A new empty view is inflated on each call and replaces the adapter's previous one.
        View emptyView = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
        emptyView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty_image);
        TextView rechargeText = emptyView.findViewById(R.id.tv_empty_text);
        TextView gotoRecharge = emptyView.findViewById(R.id.tv_gotocomment);
        RelativeLayout rlRoot = emptyView.findViewById(R.id.rl_nodata_root);
        rlRoot.setBackgroundColor(Color.WHITE);
        emptyImage.setImageResource(imageId);
        rechargeText.setText(rechargeString);
        gotoRecharge.setText("稍后再来看看吧~");
        baseQuickAdapter.setEmptyView(emptyView);
    }


    /**
     * 直播的评论列表
     */
    private void getHotCommentList() {
        HttpManager.getInstance()
                .createReq(ApiStore.class)
                .getCommentList(mLiveCommentPage, uuid, "1")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BaseObserver<List<CommentListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<CommentListBean> result, String msg) {
                        // Example: with page 3 requested and an empty result, the page steps back
                        // to 2 and load-more is disabled until the next refresh; with page 1, the
                        // list is cleared and the empty view is shown.
                        if (result==null||result.size()==0){
                            if (mLiveCommentPage==1){
                                mListDatas.clear();
                                showBJNewsNews(mCommentAreaLiveAdaper, R.mipmap.video_icon_nocomment, "暂无直播留言");
                                mCommentAreaLiveAdaper.notifyDataSetChanged();
                            }else {
                                //没有更多的数据
                                mLiveCommentPage--;
                            }
                            // Load-more is disabled here; this branch does not call finishRefresh
                            // itself, while onComplete finishes both refresh and load-more.
                            if (mSrlRefresh != null) {
                                mSrlRefresh.setLoadmoreFinished(true);
                                mSrlRefresh.finishLoadmore();
                            }
                            return;
                        }
                        // On page 1 the response replaces the old list; on later pages it is
                        // appended.
                        if (mLiveCommentPage == 1) {
                            mListDatas.clear();
                        }
                        mListDatas.addAll(result);
                        // The whole list is re-sorted after each page, so a pinned entry from a
                        // later page moves above unpinned ones already shown. Collections.sort is
                        // stable, so order within each group is kept.
                        Collections.sort(mListDatas, new Comparator<CommentListBean>() {
                            @Override
                            public int compare(CommentListBean o1, CommentListBean o2) {
                                if (o1 == null) {
                                    return 1;
                                } else if (o2 == null) {
                                    return -1;
                                } else if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                                    return -1;
                                } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        mCommentAreaLiveAdaper.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Undoes the increment made by load-more; the check keeps the page from
                        // dropping below 1.
                        if (mLiveCommentPage > 1) {
                            mLiveCommentPage--;
                        }
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh();
                            mSrlRefresh.finishLoadmore();
                        }
                    }
                });

    }


    /**
     * 直播发完留言手动添加
     */
    public void addData(List<CommentListBean> listBeans) {

        // A bean whose root id is empty or "0" is a top-level comment and goes to the head of the
        // list; any other bean is a reply to the entry whose comm_uuid equals that root id.
        for (int i = 0; i < listBeans.size(); i++) {
            if (TextUtils.isEmpty(listBeans.get(i).getRoot_uuid()) || "0".equals(listBeans.get(i).getRoot_uuid())) {
                mListDatas.add(0, listBeans.get(i));
                MyLogger.e("-----1---");
            } else {
                //循环遍历 找到其父节点
                MyLogger.e("-----2---");
                // Only the first matching parent gets the reply; if no entry matches, the reply is
                // not added anywhere.
                for (int j = 0; j < mListDatas.size(); j++) {
                    if (mListDatas.get(j).getComm_uuid().equals(listBeans.get(i).getRoot_uuid())) {
                        MyLogger.e("-----3---");
                        // A missing or empty reply list is replaced by a new list holding just
                        // this reply.
                        if (mListDatas.get(j).getReply_list() != null && mListDatas.get(j).getReply_list().size() != 0) {
                            mListDatas.get(j).getReply_list().add(listBeans.get(i));
                        } else {
                            List<CommentListBean> newAddReplay = new ArrayList<>();
                            newAddReplay.add(listBeans.get(i));
                            mListDatas.get(j).setReply_list(newAddReplay);
                        }
                        break;
                    } else {
                        MyLogger.e("-----4---");
                    }
                }


            }
        }

        // Sorting after the inserts keeps pinned entries above the new comments put at index 0.
        Collections.sort(mListDatas, new Comparator<CommentListBean>() {
            @Override
            public int compare(CommentListBean o1, CommentListBean o2) {
                if (o1 == null) {
                    return 1;
                } else if (o2 == null) {
                    return -1;
                } else if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                    return -1;
                } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                    return 1;
                }
                return 0;
            }
        });

        if (mCommentAreaLiveAdaper != null) mCommentAreaLiveAdaper.notifyDataSetChanged();
    }

    /**
     * 点击置顶手动修改
     */
    public void doTop(List<CommentListBean> listBeans) {
        // Each bean is moved to index 0, with contains and remove deciding matches by equals; for
        // input [A, B] the list then starts B, A. The pin flag itself comes from each bean's own
        // is_top.
        for (int i = 0; i < listBeans.size(); i++) {
            if (mListDatas.contains(listBeans.get(i))) {
                mListDatas.remove(listBeans.get(i));
            }
            mListDatas.add(0, listBeans.get(i));
        }

        // The sort then keeps entries with is_top "1" ahead of those with "0" without reordering
        // within each group.
        Collections.sort(mListDatas, new Comparator<CommentListBean>() {
            @Override
            public int compare(CommentListBean o1, CommentListBean o2) {
                if (o1 == null) {
                    return 1;
                } else if (o2 == null) {
                    return -1;
                } else if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                    return -1;
                } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                    return 1;
                }
                return 0;
            }
        });

        if (mCommentAreaLiveAdaper != null) mCommentAreaLiveAdaper.notifyDataSetChanged();
    }

    /**
     * 点击取消置顶手动修改
     */
    public void undoTop(List<HandleCommentBean> unSelectedListTop) {
        for (int i = 0; i < unSelectedListTop.size(); i++) {
            for (int j = 0; j < mListDatas.size(); j++) {
                // Matching uses comm_uuid, and only the first match per id is unpinned.
                if (unSelectedListTop.get(i).getComm_uuid().equals(mListDatas.get(j).getComm_uuid())) {
                    mListDatas.get(j).setIs_top("0");
                    break;
                }
            }
        }
        // Because the sort is stable, an entry just unpinned lands after the remaining pinned ones
        // but before entries that were already unpinned, since it sat ahead of them.
        Collections.sort(mListDatas, new Comparator<CommentListBean>() {
            @Override
            public int compare(CommentListBean o1, CommentListBean o2) {
                if (o1 == null) {
                    return 1;
                } else if (o2 == null) {
                    return -1;
                } else if (o1.getIs_top().equals("1") && o2.getIs_top().equals("0")) {
                    return -1;
                } else if (o1.getIs_top().equals("0") && o2.getIs_top().equals("1")) {
                    return 1;
                }
                return 0;
            }
        });

        for (int i = 0; i < mListDatas.size(); i++) {
            MyLogger.e(mListDatas.get(i).getComm_uuid() + ":" + mListDatas.get(i).getIs_top());
        }
        if (mCommentAreaLiveAdaper != null) mCommentAreaLiveAdaper.notifyDataSetChanged();
    }

    /**
     * 点击删除手动修改
     */
    public void delAll(List<HandleCommentBean> listBeans) {
        // Matches by comm_uuid and removes at most one entry per id, through the adapter, so the
        // row is also removed from the view.
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < mListDatas.size(); j++) {
                if (listBeans.get(i).getComm_uuid().equals(mListDatas.get(j).getComm_uuid())) {
                    if (mCommentAreaLiveAdaper != null) mCommentAreaLiveAdaper.remove(j);
                    break;
                }
            }
        }

    }

}
