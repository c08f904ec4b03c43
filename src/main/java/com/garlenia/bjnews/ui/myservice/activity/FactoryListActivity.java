/*
 * Lists one group of public-service categories, chosen by the int "type" in the launching extras,
 * under a title taken from "name". Each getdataN method appends fixed name and URL pairs to datas,
 * the list the adapter was built on, then calls notifyDataSetChanged so the rows appear. Tapping a
 * row packs that row's name and URL into a ShareModel and a bundle and opens WebShowActivity
 * through readyGo. Types 1, 2, 3, 5, 6, 7 and 8 fill the list; any other value leaves it empty.
 */
package com.garlenia.bjnews.ui.myservice.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.base.App;
import com.garlenia.bjnews.model.ShareModel;
import com.garlenia.bjnews.model.bean.FactoryBean;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.ui.myservice.adapter.DongchengFactorylistAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FactoryListActivity extends BaseActivity {

    RecyclerView rv_listdata;
    TextView tv_name;
    ImageView iv_left;
    private DongchengFactorylistAdapter mAdapter;
    /**
     * The initial 1 is always overwritten in init; Bundle.getInt returns 0 when the key is absent,
     * so a missing "type" gives an empty list rather than group 1.
     */
    private int type = 1;

    /**
     * The adapter holds this same list, and the click handler indexes into it, so every change
     * must be followed by a notify call on mAdapter.
     */
    private List<FactoryBean> datas = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_factory_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the intent carries no extras this is null, and the getInt call further down throws.
        Bundle bundle = getIntent().getExtras();
        mAdapter = new DongchengFactorylistAdapter(datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A one-unit-thick divider in the dividing-line colour, inset by dp_20 on both sides, is
        // drawn between rows.
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                .colorResId(R.color.dividing_line_color_new)
                .marginResId(R.dimen.dp_20, R.dimen.dp_20)
                .size(1)
                .build();
        rv_listdata.addItemDecoration(build);

        rv_listdata.setLayoutManager(layoutManager);
        rv_listdata.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into datas because the adapter was constructed on this
                // list.
                FactoryBean bean = datas.get(position);
                ShareModel mShareModel = new ShareModel();
                Bundle bundle = new Bundle();
                // Title and description are both the category name; the empty-string suffix turns
                // a null into "null".
                mShareModel.setTitle(bean.getName() + "");
                mShareModel.setDesc(bean.getName() + "");
                // Every row shares the same uuid "12".
                mShareModel.setUuid("12");
                mShareModel.setUrl(bean.getUrl() + "");
                // The URL travels twice, inside mShareModel and under the separate "url" key.
                bundle.putBoolean("ShareAble", true);
                bundle.putSerializable("mShareModel", mShareModel);
                bundle.putString("url", bean.getUrl() + "");
                readyGo(WebShowActivity.class, bundle);

            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs after mAdapter exists, because each getdataN method calls notifyDataSetChanged
        // on it.
        type = bundle.getInt("type");
        String name = bundle.getString("name");
        tv_name.setText(name);
        // There is no case 4 and no default; for example type 4 or a missing type of 0 matches
        // nothing and the screen shows only the title.
        switch (type) {
            case 1:
                getdata1();
                break;
            case 2:
                getdata2();
                break;
            case 3:
                getdata3();
                break;

            case 5:
                getdata5();
                break;

            case 6:
                getdata6();
                break;

            case 7:
                getdata7();
                break;

            case 8:
                getdata8();
                break;
        }

    }

    /**
     * Appends without clearing, which is fine because init calls one of these methods once; type 1
     * yields six rows.
     */
    private void getdata1() {
        datas.add(new FactoryBean("公办幼儿园", "http://map.beijing.gov.cn/category?categoryId=gbyey&type=m"));
        datas.add(new FactoryBean("职业教育学校", "http://map.beijing.gov.cn/category?categoryId=zyjyxx&type=m"));
        datas.add(new FactoryBean("特殊教育学校", "http://map.beijing.gov.cn/category?categoryId=tsjyxx&type=m"));
        datas.add(new FactoryBean("高等院校", "http://map.beijing.gov.cn/category?categoryId=gdyx&type=m"));
        datas.add(new FactoryBean("小学", "http://map.beijing.gov.cn/category?categoryId=xx&type=m"));
        datas.add(new FactoryBean("中学", "http://map.beijing.gov.cn/category?categoryId=zx&type=m"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 2 yields six rows.
     */
    private void getdata2() {
        datas.add(new FactoryBean("儿童诊疗服务机构", "http://map.beijing.gov.cn/category?categoryId=ekzlfwjg&type=m"));
        datas.add(new FactoryBean("职业病诊断机构", "http://map.beijing.gov.cn/category?categoryId=zybzdjg&type=m"));
        datas.add(new FactoryBean("采血点", "http://map.beijing.gov.cn/category?categoryId=cxd&type=m"));
        datas.add(new FactoryBean("二级医疗机构", "http://map.beijing.gov.cn/category?categoryId=ejyljg&type=m"));
        datas.add(new FactoryBean("三级医疗机构", "http://map.beijing.gov.cn/category?categoryId=sjyljg&type=m"));
        datas.add(new FactoryBean("助产机构", "http://map.beijing.gov.cn/category?categoryId=zcjg&type=m"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 3 yields four rows.
     */
    private void getdata3() {
        datas.add(new FactoryBean("职业技能鉴定机构", "http://map.beijing.gov.cn/category?categoryId=zyjnjdjg&type=m"));
        datas.add(new FactoryBean("定点创业培训机构", "http://map.beijing.gov.cn/category?categoryId=ddcypxjg&type=m"));
        datas.add(new FactoryBean("人力资源公共服务中心", "http://map.beijing.gov.cn/category?categoryId=rlzyggfwzx&type=m"));
        datas.add(new FactoryBean("区级社保机构", "http://map.beijing.gov.cn/category?categoryId=qjsbjg&type=m"));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Type 5 yields three rows.
     */
    private void getdata5() {
        datas.add(new FactoryBean("派出所", "http://map.beijing.gov.cn/category?categoryId=pcs&type=m"));
        datas.add(new FactoryBean("出入境业务办理机构", "http://map.beijing.gov.cn/category?categoryId=crjywbljg&type=m"));
        datas.add(new FactoryBean("来京人员暂住登记服务站", "http://map.beijing.gov.cn/category?categoryId=ljryzzdjfwz&type=m"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 6 yields ten rows, the largest group.
     */
    private void getdata6() {
        datas.add(new FactoryBean("交通支大队", "http://map.beijing.gov.cn/category?categoryId=jtzdd&type=m"));
        datas.add(new FactoryBean("交通事故处理机构", "http://map.beijing.gov.cn/category?categoryId=jtsgcljg&type=m"));
        datas.add(new FactoryBean("车管所", "http://map.beijing.gov.cn/category?categoryId=cgs&type=m"));
        datas.add(new FactoryBean("车管站", "http://map.beijing.gov.cn/category?categoryId=cgz&type=m"));
        datas.add(new FactoryBean("机动车检测场", "http://map.beijing.gov.cn/category?categoryId=jdcjcc&type=m"));
        datas.add(new FactoryBean("机动车考试场", "http://map.beijing.gov.cn/category?categoryId=jdcksc&type=m"));
        datas.add(new FactoryBean("非机动车登记站", "http://map.beijing.gov.cn/category?categoryId=fjdcdjz&type=m"));
        datas.add(new FactoryBean("机动车解体场", "http://map.beijing.gov.cn/category?categoryId=jdcjtc&type=m"));
        datas.add(new FactoryBean("进京证办证处", "http://map.beijing.gov.cn/category?categoryId=jjzbzc&type=m"));
        datas.add(new FactoryBean("驾驶人体检医院", "http://map.beijing.gov.cn/category?categoryId=jsrtjyy&type=m"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 7 yields three rows; the third points at a different host from the other two.
     */
    private void getdata7() {
        datas.add(new FactoryBean("便民早餐店", "http://map.beijing.gov.cn/category?categoryId=bmzcd&type=m"));
        datas.add(new FactoryBean("连锁便利店", "http://map.beijing.gov.cn/category?categoryId=lsbld&type=m"));
        datas.add(new FactoryBean("“菜篮子”工程", "http://openbeijing.gov.cn/InfoCollectionInBJ/html/facilityDistribution.html"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type 8 yields eight rows, and the last four share one URL, so tapping any of them opens the
     * same page.
     */
    private void getdata8() {
        datas.add(new FactoryBean("图书馆", "http://map.beijing.gov.cn/category?categoryId=tsg&type=m"));
        datas.add(new FactoryBean("博物馆", "http://map.beijing.gov.cn/category?categoryId=bwg&type=m"));
        datas.add(new FactoryBean("文化馆", "http://map.beijing.gov.cn/category?categoryId=whg&type=m"));
        datas.add(new FactoryBean("公共体育馆", "http://map.beijing.gov.cn/category?categoryId=ggtycg&type=m"));
        datas.add(new FactoryBean("四/五星级民俗村", "http://s.visitbeijing.com.cn/map.shtml"));
        datas.add(new FactoryBean("红色旅游景点", "http://s.visitbeijing.com.cn/map.shtml"));
        datas.add(new FactoryBean("旅游咨询站", "http://s.visitbeijing.com.cn/map.shtml"));
        datas.add(new FactoryBean("首都特色旅游", "http://s.visitbeijing.com.cn/map.shtml"));
        mAdapter.notifyDataSetChanged();
    }
}
