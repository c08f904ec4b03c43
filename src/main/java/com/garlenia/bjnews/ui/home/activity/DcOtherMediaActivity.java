/*
 * Presents a two-column grid of six outside media channels, where tapping a cell opens
 * WebShowActivity on that channel's page. init builds the adapter over data1 and wires the click
 * handler, divider, layout manager and back button. It then fills data1 with six titled beans and
 * notifies the adapter. The click handler chooses by adapter position, so the order of the add
 * calls must match the switch cases.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.norrovan.library.utils.DensityUtils;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.bean.DongchengmediaBean;
import com.garlenia.bjnews.ui.home.adapter.HomeNewsDongchengOthermediaAdapter;
import com.garlenia.bjnews.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DcOtherMediaActivity extends BaseActivity {

    RecyclerView rv_dongchengrongmei;
    ImageView iv_left;
    /**
     * Item list the adapter wraps. It is filled only at the end of init and changed in place,
     * never replaced.
     */
    List<DongchengmediaBean> data1 = new ArrayList<>();

    private HomeNewsDongchengOthermediaAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dc_other_media;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new HomeNewsDongchengOthermediaAdapter(data1);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fresh ShareModel and Bundle are built for each tap, so nothing carries over
                // from an earlier selection.
                ShareModel mShareModel = new ShareModel();
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        mShareModel.setTitle("内蒙古头条官方微博");
                        mShareModel.setDesc("内蒙古头条官方微博");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("https://m.weibo.cn/u/2590506110");
                        // Each case passes the same four extras to WebShowActivity. These are
                        // ShareAble set to false, a short page title, the ShareModel, and a url
                        // identical to the model's url.
                        bundle.putBoolean("ShareAble", false);
                        bundle.putString("title", "官方微博");
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", "https://m.weibo.cn/u/2590506110");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    case 1:
                        mShareModel.setTitle("内蒙古头条天天快报");
                        mShareModel.setDesc("内蒙古头条天天快报");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("http://kuaibao.qq.com/s/MEDIANEWSLIST?refer=kb_media&chlid=5226871");
                        bundle.putBoolean("ShareAble", false);
                        bundle.putString("title", "天天快报");
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", "http://kuaibao.qq.com/s/MEDIANEWSLIST?refer=kb_media&chlid=5226871");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    // This case puts the extras in a different order from its neighbours, which
                    // does not matter because Bundle lookups are by key.
                    case 2:
                        mShareModel.setTitle("内蒙古头条一点资讯");
                        mShareModel.setDesc("内蒙古头条一点资讯");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("https://www.yidianzixun.com/channel/m554275");
                        bundle.putBoolean("ShareAble", false);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("title", "一点资讯");
                        bundle.putString("url", "https://www.yidianzixun.com/channel/m554275");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    case 3:

                        mShareModel.setTitle("内蒙古头条官方抖音");
                        mShareModel.setDesc("内蒙古头条官方抖音");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("http://v.douyin.com/jd467g/");
                        bundle.putBoolean("ShareAble", false);
                        bundle.putString("title", "官方抖音");
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", "http://v.douyin.com/jd467g/");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    case 4:
                        mShareModel.setTitle("内蒙古头条今日头条");
                        mShareModel.setDesc("内蒙古头条今日头条");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("http://m.toutiao.com/profile/3798902274/#mid=3799015039");
                        bundle.putBoolean("ShareAble", false);
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("title", "今日头条");
                        bundle.putString("url", "http://m.toutiao.com/profile/3798902274/#mid=3799015039");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    // The last cell is the only one whose page title matches its ShareModel title
                    // exactly.
                    case 5:
                        mShareModel.setTitle("新东城报");
                        mShareModel.setDesc("新东城报");
                        mShareModel.setUuid("12");
                        mShareModel.setUrl("http://www.newspaper.example/h5/");
                        bundle.putBoolean("ShareAble", false);
                        bundle.putString("title", "新东城报");
                        bundle.putSerializable("mShareModel", mShareModel);
                        bundle.putString("url", "http://www.newspaper.example/h5/");
                        readyGo(WebShowActivity.class, bundle);
                        break;
                    // Positions beyond the six cases are ignored.
                    default:
                        break;
                }
            }
        });
        // Spaces the cells by 10 dp, converted to pixels with DensityUtils, using the f4f4f4
        // colour resource.
        rv_dongchengrongmei.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dip2px(App.getAppContext(), 10),
                ContextCompat.getColor(App.getAppContext(), R.color.color_f4f4f4)));
        // Two columns mean the six items form three rows.
        rv_dongchengrongmei.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_dongchengrongmei.setAdapter(mAdapter);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each item's index must match its switch case. For example, the third add sits at
        // position 2, so tapping it runs case 2.
        data1.add(new DongchengmediaBean("内蒙古头条官方微博"));
        data1.add(new DongchengmediaBean("内蒙古头条天天快报"));
        data1.add(new DongchengmediaBean("一点资讯"));
        data1.add(new DongchengmediaBean("官方抖音"));

        data1.add(new DongchengmediaBean("今日头条"));
        data1.add(new DongchengmediaBean("新东城报"));

        // The items are added after setAdapter, so this call is what makes them appear.
        mAdapter.notifyDataSetChanged();
    }
}
