/*
 * Shows a paged, pull-to-refresh list of picture-and-text live posts for the uuid given to
 * newInstance, and applies pushed changes to that list. onFirstVisibleToUser reads the uuid, sets
 * up the RecyclerView around mListDatas and installs the refresh and load-more listeners, then
 * fetches page 1 directly. Updates for pinned, unpinned, new, edited and deleted posts arrive
 * through public methods. These methods match posts by id or equals, edit mListDatas or call the
 * adapter, and in the pin cases sort pinned posts back to the top.
 */
package com.garlenia.bjnews.ui.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseLazyFragment;
import com.norrovan.library.http.HttpManager;
import com.norrovan.library.http.RxSchedulersHelper;
import com.norrovan.library.http.exception.ApiException;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.base.BaseObserver;
import com.garlenia.bjnews.model.api.ApiStore;
import com.garlenia.bjnews.model.bean.DelGraphTextBean;
import com.garlenia.bjnews.model.bean.PicAndWordLiveBean;
import com.garlenia.bjnews.ui.video.adapter.PicAndWordLiveAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PicAndWordLiveFragment extends BaseLazyFragment {

  SmartRefreshLayout        mSrlRefresh;
  RecyclerView              rv_live;
  private LinearLayoutManager       manager;
  private String                    uuid;
  private PicAndWordLiveAdapter     mAdapter;
  /**
   * Load-more advances it, a refresh resets it to 1, and an empty or failed later page steps it
   * back.
   */
  private int                       page=1;
  private List<PicAndWordLiveBean>  mListDatas=new ArrayList<>();

  /**
   * The uuid travels in the arguments Bundle, so it is kept if the fragment is re-created;
   * onFirstVisibleToUser reads it back and leaves uuid null when there are no arguments.
   */
  public static PicAndWordLiveFragment newInstance(String uuid) {
    PicAndWordLiveFragment fragment = new PicAndWordLiveFragment();
    Bundle args=new Bundle();
    args.putString("uuid",uuid);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onVisibleToUser() {

  }

  @Override
  protected void onInvisibleToUser() {

  }

  @Override
  protected void onFirstVisibleToUser() {

    if(getArguments()!=null){
      uuid=getArguments().getString("uuid");
    }

    manager = new LinearLayoutManager(mContext);
    rv_live.setFocusable(false);
    rv_live.setNestedScrollingEnabled(true);
    rv_live.setLayoutManager(manager);
    HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
        .colorResId(R.color.color_f4f4f4)
        .size(1)
        .build();
    rv_live.addItemDecoration(divider);
    mAdapter = new PicAndWordLiveAdapter(mListDatas);
    rv_live.setAdapter(mAdapter);

    refreshData();
  }


  private void refreshData(){
    // A refresh resets page to 1 and re-enables load-more. The first load below calls the fetch
    // directly, so it runs without going through these listeners.
    mSrlRefresh.setOnRefreshListener(refreshLayout -> {
      page=1;
      if(refreshLayout!=null){
        refreshLayout.setLoadmoreFinished(false);
      }
      getLiveGroupTextListData();
    });

    mSrlRefresh.setOnLoadmoreListener(refreshLayout -> {
      page++;
      getLiveGroupTextListData();
    });

    //首次加载的时候
    getLiveGroupTextListData();
  }

  public void refreshDataOnclik() {
    if (mSrlRefresh != null) {
      mSrlRefresh.autoRefresh();
    }
  }

  protected void showBJNewsNews(BaseQuickAdapter adapter, int iconResId, String emptytext) {
    View view = View.inflate(mContext, R.layout.layout_empty_no_data_comment, null);
    view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
    ImageView iv_empty_image = view.findViewById(R.id.iv_empty_image);
    TextView  tv_empty_text  = view.findViewById(R.id.tv_empty_text);
    TextView  tv_gotocomment  = view.findViewById(R.id.tv_gotocomment);
    RelativeLayout  rl_nodata_root  = view.findViewById(R.id.rl_nodata_root);
    rl_nodata_root.setBackgroundColor(Color.WHITE);
    iv_empty_image.setImageResource(iconResId);
    tv_empty_text.setText(emptytext);
    tv_gotocomment.setText("稍后再来看看吧~");
    adapter.setEmptyView(view);
  }

  /**
   * Fetches the current page for uuid. The observer runs on the main thread and registers its
   * Disposable through addDisposable.
   */
  private void getLiveGroupTextListData() {

    HttpManager.getInstance().createReq(ApiStore.class).getLiveGroupTextList(uuid,page)
        .compose(RxSchedulersHelper.io_main())
        .subscribe(new BaseObserver<List<PicAndWordLiveBean>>() {

          @Override
          public void onSubscribe( Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
          }

          @Override
          public void onSuccess(List<PicAndWordLiveBean> twoListBeans,String msg) {
            // A non-empty page replaces the list on page 1 or is appended, and
            // notifyDataSetChanged redraws all rows. An empty page 1 clears the list and installs
            // the empty view, while an empty later page, e.g. page 3, returns page to 2. Either
            // empty case leaves load-more finished until the next refresh.
            if(twoListBeans!=null&&twoListBeans.size()!=0){
              if(page==1){
                mListDatas.clear();
              }
              mListDatas.addAll(twoListBeans);
              mAdapter.notifyDataSetChanged();
            }else {
              if(page==1){
                mListDatas.clear();
                showBJNewsNews(mAdapter, R.mipmap.video_icon_nocomment,"暂无图文直播");
                mAdapter.notifyDataSetChanged();
              }else {
                page--;
              }

              if(mSrlRefresh!=null){
                mSrlRefresh.setLoadmoreFinished(true);
                mSrlRefresh.finishLoadmore();
              }
            }
          }

          @Override
          public void onComplete() {
            // Stops both spinners after a successful response; onFailure does the same and also
            // steps page back when it is above 1.
            if(mSrlRefresh!=null){
              mSrlRefresh.finishRefresh();
              mSrlRefresh.finishLoadmore();
            }
          }

          @Override
          public void onFailure(ApiException e) {
           if(page>1){
              page--;
           }
           if(mSrlRefresh!=null){
              mSrlRefresh.finishRefresh();
              mSrlRefresh.finishLoadmore();
            }
          }
        });
  }


  /**
   * Unpins by id: for each incoming post, the first list item with the same id gets is_top "0".
   * The stable sort then puts "1" before "0" and otherwise keeps the order, so [A(1), B(0), C(1)]
   * with A unpinned becomes [C, A, B]. Null items sort last, and other is_top values compare
   * equal.
   */
  public void undoTop(List<PicAndWordLiveBean> youZanObj) {
    for (int i = 0; i < youZanObj.size(); i++) {
      PicAndWordLiveBean twoListBean = youZanObj.get(i);
      for (int j=0;j<mListDatas.size();j++){
        if(twoListBean.getId().equals(mListDatas.get(j).getId())){
          mListDatas.get(j).setIs_top("0");
          break;
        }
      }
    }
    // pinned items first
    Collections.sort(mListDatas, new Comparator<PicAndWordLiveBean>() {
      @Override
      public int compare(PicAndWordLiveBean lhs, PicAndWordLiveBean rhs) {
        if (lhs == null) {
          return 1;
        } else if (rhs == null) {
          return -1;
        }else {
          if(lhs.getIs_top().equals("1")&&rhs.getIs_top().equals("0")){
            return -1;
          }else {
            if(lhs.getIs_top().equals("0")&&rhs.getIs_top().equals("1")){
              return 1;
            }else {
              return 0;
            }
          }
        }
      }
    });

    mAdapter.notifyDataSetChanged();
  }

  /**
   * Each incoming post replaces any equal item and is inserted at index 0, so for [X, Y] Y ends up
   * ahead of X. The same pinned-first stable sort as undoTop then runs, and the whole list is
   * redrawn.
   */
  public void doTop(List<PicAndWordLiveBean> youZanObj) {
    for (int i = 0; i < youZanObj.size(); i++) {
      if(mListDatas.contains(youZanObj.get(i))){
        mListDatas.remove(youZanObj.get(i));
      }
      mListDatas.add(0,youZanObj.get(i));
    }

    // pinned items first
    Collections.sort(mListDatas, new Comparator<PicAndWordLiveBean>() {
      @Override
      public int compare(PicAndWordLiveBean lhs, PicAndWordLiveBean rhs) {
        if (lhs == null) {
          return 1;
        } else if (rhs == null) {
          return -1;
        }else {
          if(lhs.getIs_top().equals("1")&&rhs.getIs_top().equals("0")){
            return -1;
          }else {
            if(lhs.getIs_top().equals("0")&&rhs.getIs_top().equals("1")){
              return 1;
            }else {
              return 0;
            }
          }
        }
      }
    });

    mAdapter.notifyDataSetChanged();
  }


  //新增的数据
  public void addData(List<PicAndWordLiveBean> youZanObj) {
    // Inserts at adapter position 0 in the given order, without the pinned-first sort that doTop
    // applies.
    mAdapter.addData(0,youZanObj);
  }

  //编辑的数据
  public void replaceData(List<PicAndWordLiveBean> youZanObj) {
    // Matches by id and swaps the edited post in at the first matching index through setData;
    // incoming posts with no match are ignored.
    for (int i=0;i<youZanObj.size();i++){
      for (int j=0;j<mListDatas.size();j++){
        if(youZanObj.get(i).getId().equals(mListDatas.get(j).getId())){
          mAdapter.setData(j,youZanObj.get(i));
          break;
        }
      }
    }
  }

  /**
   * Deletes by id. The first matching index in mListDatas is removed through the adapter, so that
   * index must be the adapter position of the same post; ids with no match are skipped.
   */
  public void removeALL(List<DelGraphTextBean> youZanObj) {
    for (int i=0;i<youZanObj.size();i++){
      for (int j=0;j<mListDatas.size();j++){
        if(youZanObj.get(i).getId().equals(mListDatas.get(j).getId())){
          mAdapter.remove(j);
          break;
        }
      }
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fm_picandwordlive;
  }

  @Override
  protected void init() {

  }
}
